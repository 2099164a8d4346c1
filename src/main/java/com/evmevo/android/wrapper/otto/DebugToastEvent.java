/*
 * Carries a message string in a public field, with no constructor logic.
 */
package com.evmevo.android.wrapper.otto;

public class DebugToastEvent {
    
    public String message;
}
