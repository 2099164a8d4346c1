package com.evmevo.android.wrapper.db;

import unnamed.adt;

/**
 * In each entry the first argument is the column ordinal and must match the index PostDao reads.
 * The last argument is the column name used in createTable. Only Id passes true.
 */
public class PostDao$Properties
{

    public static final adt Description = new adt(2, String.class, "description", false, "DESCRIPTION");
    public static final adt Id = new adt(0, Long.class, "id", true, "_id");
    public static final adt PostId = new adt(1, String.class, "postId", false, "POST_ID");
    public static final adt Timestamp = new adt(3, Integer.class, "timestamp", false, "TIMESTAMP");
    public static final adt _originalId = new adt(4, Long.class, "_originalId", false, "_ORIGINAL_ID");
    public static final adt _postListTypeId = new adt(6, Long.class, "_postListTypeId", false, "_POST_LIST_TYPE_ID");
    public static final adt _thumbnailId = new adt(5, Long.class, "_thumbnailId", false, "_THUMBNAIL_ID");

    public PostDao$Properties()
    {
    }
}
