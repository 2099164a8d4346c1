/*
 * Empty marker event with no fields; only its type is carried.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class FinishInitListEvent {
    
}
