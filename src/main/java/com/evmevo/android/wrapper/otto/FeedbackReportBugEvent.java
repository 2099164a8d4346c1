/*
 * Empty marker, answered in MainActivity by sending feedback with the bug-report strings.
 */
package com.evmevo.android.wrapper.otto;

public class FeedbackReportBugEvent {

}
