/*
 * Empty marker, answered in MainActivity by sending feedback with the suggestion strings.
 */
package com.evmevo.android.wrapper.otto;

public class FeedbackSuggestEvent {

}
