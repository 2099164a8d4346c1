/*
 * Empty marker; MainActivity's subscriber starts SettingsActivity when it arrives.
 */
package com.evmevo.android.wrapper.otto;

public class OpenSettingsEvent {

}
