/*
 * Empty marker; MainActivity's subscriber opens PostOverlayActivity in random scope.
 */
package com.evmevo.android.wrapper.otto;

public class OpenShuffleEvent {

}
