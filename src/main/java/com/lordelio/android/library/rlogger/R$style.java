/*
 * Holds generated resource ID constants for two styles.
 */
package com.lordelio.android.library.rlogger;

public final class R$style {

    public static final int AppBaseTheme = 2131361944;
    public static final int AppTheme = 2131361945;
}
