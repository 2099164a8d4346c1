package com.evmevo.android.wrapper.db;

import unnamed.adt;

/**
 * Ordinals 0 and 1 must match the column indexes PostListTypeDao reads and binds.
 */
public class PostListTypeDao$Properties
{

    public static final adt Id = new adt(0, Long.class, "id", true, "_id");
    public static final adt TypeName = new adt(1, String.class, "typeName", false, "TYPE_NAME");

    public PostListTypeDao$Properties()
    {
    }
}
