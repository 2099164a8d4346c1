package com.evmevo.android.wrapper.db;

import unnamed.adt;

/**
 * Properties of entity AppOption.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AppOptionDao$Properties {
    /**
     * Ordinals 0–2 must match the cursor offsets, and the column names must match the APP_OPTION
     * table.
     */
    public final static adt Id = new adt(0, Long.class, "id", true, "_id");
    public final static adt Key = new adt(1, String.class, "key", false, "KEY");
    public final static adt Value = new adt(2, String.class, "value", false, "VALUE");
}
