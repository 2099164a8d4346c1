/*
 * Empty marker; BaseActivity's subscriber sets the pull-to-refresh indicator refreshing.
 */
package com.evmevo.android.wrapper.otto;

public class StartLoadingEvent {
    
}
