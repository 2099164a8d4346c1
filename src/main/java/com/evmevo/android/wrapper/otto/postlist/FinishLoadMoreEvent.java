/*
 * Carries an int count given to its single constructor in a public field.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class FinishLoadMoreEvent {
    
    public int count;
    
    public FinishLoadMoreEvent(int countParam) {
        this.count = countParam;
    }

}
