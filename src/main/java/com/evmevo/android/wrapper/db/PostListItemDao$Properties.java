package com.evmevo.android.wrapper.db;

import unnamed.adt;

/**
 * Each ordinal must equal the column index in PostListItemDao: _postListTypeId is 2 and _postId is
 * 3.
 */
public class PostListItemDao$Properties
{

    public static final adt Id = new adt(0, Long.class, "id", true, "_id");
    public static final adt Timestamp = new adt(1, Integer.class, "timestamp", false, "TIMESTAMP");
    public static final adt _postId = new adt(3, Long.class, "_postId", false, "_POST_ID");
    public static final adt _postListTypeId = new adt(2, Long.class, "_postListTypeId", false, "_POST_LIST_TYPE_ID");

    public PostListItemDao$Properties()
    {
    }
}
