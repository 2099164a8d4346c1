/*
 * Carries the flag MainActivity passes to its menu controller before invalidating the options
 * menu.
 */
package com.evmevo.android.wrapper.otto;

public class RefreshabilityChangeEvent {
    
    public boolean refreshable;

    public RefreshabilityChangeEvent(boolean refreshable) {
        this.refreshable = refreshable;
    }
}
