/*
 * Empty marker event with no fields; only its type is carried.
 */
package com.evmevo.android.wrapper.otto;

public class PostRefreshEvent {
    
}
