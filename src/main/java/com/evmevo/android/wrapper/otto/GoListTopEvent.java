/*
 * Carries a page position set once by its single constructor.
 */
package com.evmevo.android.wrapper.otto;

public class GoListTopEvent {
    
    public int position;
    
    public GoListTopEvent(int position) {
        this.position = position;
    }
}
