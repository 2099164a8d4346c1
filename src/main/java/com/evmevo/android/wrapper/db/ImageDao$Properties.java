package com.evmevo.android.wrapper.db;

import unnamed.adt;

/**
 * Properties of entity Image.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ImageDao$Properties {
    /**
     * Ordinals 0–3 must match the cursor offsets, and the column names must match the IMAGE table.
     */
    public final static adt Id = new adt(0, Long.class, "id", true, "_id");
    public final static adt Url = new adt(1, String.class, "url", false, "URL");
    public final static adt Width = new adt(2, Integer.class, "width", false, "WIDTH");
    public final static adt Height = new adt(3, Integer.class, "height", false, "HEIGHT");
}
