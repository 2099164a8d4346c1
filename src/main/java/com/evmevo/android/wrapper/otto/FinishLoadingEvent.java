/*
 * Empty marker; BaseActivity's subscriber ends the pull-to-refresh indicator when it arrives.
 */
package com.evmevo.android.wrapper.otto;

public class FinishLoadingEvent {
    
}
