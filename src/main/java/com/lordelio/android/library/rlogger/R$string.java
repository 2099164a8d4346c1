/*
 * Holds a generated resource ID constant for a string.
 */
package com.lordelio.android.library.rlogger;

public final class R$string {

    public static final int app_name = 2131427342;
}
