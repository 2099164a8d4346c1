/*
 * Carries the pager index that MainActivity posts on the global bus after its fragments resume.
 */
package com.evmevo.android.wrapper.otto;

public class ActivePageChangeEvent {

    public int position;
    
    public ActivePageChangeEvent(int position) {
        this.position = position;
    }
}
