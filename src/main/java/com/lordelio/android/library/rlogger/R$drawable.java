/*
 * Holds a generated resource ID constant for a drawable.
 */
package com.lordelio.android.library.rlogger;

public final class R$drawable {

    public static final int ic_launcher = 2130837738;
}
