/*
 * Maps Post entities to and from the POST table for greenDAO's AbstractDao. The static createTable
 * and dropTable run the table DDL. The base class then calls bindValues to fill insert and update
 * statements, updateKeyAfterInsert to store the new row id on the post, readEntity and readKey to
 * turn cursor rows into objects, and attachEntity to pass the session to each post it manages.
 * Column positions are fixed by the order in createTable. The Property ordinals, cursor offsets
 * and 1-based bind indexes must all agree with that order.
 */
package com.evmevo.android.wrapper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class PostDao extends AbstractDao
{
    public static final String TABLENAME = "POST";

    /**
     * Each ordinal is the field's column position. The declarations are out of order, but only the
     * numbers must match createTable. For example, _postListTypeId is ordinal 6, is read at offset
     * + 6 and is bound at index 7.
     */
    public static class Properties
    {

        public static final Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PostId = new Property(1, String.class, "postId", false, "POST_ID");
        public static final Property Timestamp = new Property(3, Integer.class, "timestamp", false, "TIMESTAMP");
        public static final Property _originalId = new Property(4, Long.class, "_originalId", false, "_ORIGINAL_ID");
        public static final Property _postListTypeId = new Property(6, Long.class, "_postListTypeId", false, "_POST_LIST_TYPE_ID");
        public static final Property _thumbnailId = new Property(5, Long.class, "_thumbnailId", false, "_THUMBNAIL_ID");

        public Properties()
        {
        }
    }

    /**
     * Kept so that attachEntity can hand the same session to every post this DAO registers.
     */
    private DaoSession daoSession;

    public PostDao(DaoConfig config, DaoSession session)
    {
        super(config, session);
        daoSession = session;
    }

    /**
     * Builds the DDL by plain string appending. With ifNotExists true the statement begins "CREATE
     * TABLE IF NOT EXISTS 'POST' (". Otherwise SQLite rejects it when the table already exists.
     */
    public static void createTable(SQLiteDatabase database, boolean ifNotExists)
    {
        String prefix = "CREATE TABLE ";
        StringBuilder builder;
        if (ifNotExists)
        {
            builder = (new StringBuilder()).append(prefix).append("IF NOT EXISTS ");
        } else
        {
            builder = (new StringBuilder()).append(prefix);
        }
        // The column order here is the one every offset and bind index in this class relies on.
        // Adding or moving a column means changing Properties, readFields, readPost and bindValues
        // together.
        database.execSQL(builder.append("'POST' (").append("'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,").append("'POST_ID' TEXT,").append("'DESCRIPTION' TEXT,").append("'TIMESTAMP' INTEGER,").append("'_ORIGINAL_ID' INTEGER,").append("'_THUMBNAIL_ID' INTEGER,").append("'_POST_LIST_TYPE_ID' INTEGER);").toString());
    }

    /**
     * With ifExists false the statement is "DROP TABLE 'POST'", which SQLite rejects if the table
     * is absent.
     */
    public static void dropTable(SQLiteDatabase database, boolean ifExists)
    {
        StringBuilder builder = (new StringBuilder()).append("DROP TABLE ");
        String condition;
        if (ifExists)
        {
            condition = "IF EXISTS ";
        } else
        {
            condition = "";
        }
        database.execSQL(builder.append(condition).append("'POST'").toString());
    }

    /**
     * Reads only the primary key at offset + 0. A NULL column gives null rather than 0.
     */
    public Long readId(Cursor cursor, int offset)
    {
        Long id;
        int column = offset + 0;
        if (cursor.isNull(column))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(column));
        }
        return id;
    }

    /**
     * Writes the row id SQLite assigned back onto the post and returns the same value as the key.
     */
    protected Long assignKey(Post post, long rowId)
    {
        post.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId)
    {
        return assignKey((Post)entity, rowId);
    }

    /**
     * Refreshes an existing post in place, setting every field including the id. Each NULL column
     * becomes a null field rather than 0 or an empty string. The offset lets the seven columns
     * start anywhere in the row: with offset 4, the id comes from column 4 and postListTypeId from
     * column 10.
     */
    public void readFields(Cursor cursor, Post post, int offset)
    {
        Long id;
        String postId;
        String description;
        Integer timestamp;
        Long originalId;
        Long thumbnailId;
        Long postListTypeId;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        post.setId(id);
        int postIdColumn = offset + 1;
        if (cursor.isNull(postIdColumn))
        {
            postId = null;
        } else
        {
            postId = cursor.getString(postIdColumn);
        }
        post.setPostId(postId);
        int descriptionColumn = offset + 2;
        if (cursor.isNull(descriptionColumn))
        {
            description = null;
        } else
        {
            description = cursor.getString(descriptionColumn);
        }
        post.setDescription(description);
        int timestampColumn = offset + 3;
        if (cursor.isNull(timestampColumn))
        {
            timestamp = null;
        } else
        {
            // TIMESTAMP is read back as an int; bindValues writes it from an Integer, so the value
            // fits.
            timestamp = Integer.valueOf(cursor.getInt(timestampColumn));
        }
        post.setTimestamp(timestamp);
        int originalIdColumn = offset + 4;
        if (cursor.isNull(originalIdColumn))
        {
            originalId = null;
        } else
        {
            originalId = Long.valueOf(cursor.getLong(originalIdColumn));
        }
        post.setOriginalId(originalId);
        int thumbnailIdColumn = offset + 5;
        if (cursor.isNull(thumbnailIdColumn))
        {
            thumbnailId = null;
        } else
        {
            thumbnailId = Long.valueOf(cursor.getLong(thumbnailIdColumn));
        }
        post.setThumbnailId(thumbnailId);
        int postListTypeIdColumn = offset + 6;
        if (cursor.isNull(postListTypeIdColumn))
        {
            postListTypeId = null;
        } else
        {
            postListTypeId = Long.valueOf(cursor.getLong(postListTypeIdColumn));
        }
        post.setPostListTypeId(postListTypeId);
    }

    /**
     * Binds by 1-based index, which is the ordinal + 1. A null field is left unbound, so it is
     * stored as NULL. A null id lets AUTOINCREMENT choose the key.
     */
    protected void bindValues(SQLiteStatement statement, Post post)
    {
        // The statement is reused and its bindings persist. Clearing first stops a null field from
        // inheriting the previous post's value.
        statement.clearBindings();
        Long id = post.getId();
        if (id != null)
        {
            statement.bindLong(1, id.longValue());
        }
        String postId = post.getPostId();
        if (postId != null)
        {
            statement.bindString(2, postId);
        }
        String description = post.getDescription();
        if (description != null)
        {
            statement.bindString(3, description);
        }
        Integer timestamp = post.getTimestamp();
        if (timestamp != null)
        {
            statement.bindLong(4, (long)timestamp.intValue());
        }
        Long originalId = post.getOriginalId();
        if (originalId != null)
        {
            statement.bindLong(5, originalId.longValue());
        }
        Long thumbnailId = post.getThumbnailId();
        if (thumbnailId != null)
        {
            statement.bindLong(6, thumbnailId.longValue());
        }
        Long postListTypeId = post.getPostListTypeId();
        if (postListTypeId != null)
        {
            statement.bindLong(7, postListTypeId.longValue());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity)
    {
        bindValues(statement, (Post)entity);
    }

    /**
     * Registers the post with the base class first, then passes this DAO's session to the post
     * through attachSession.
     */
    protected void attachEntity(Post post)
    {
        super.attachEntity(post);
        post.attachSession(daoSession);
    }

    @Override
    protected void attachEntity(Object entity)
    {
        attachEntity((Post)entity);
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * Builds a new Post from the same column layout as readFields, passing the values to the
     * constructor in column order.
     */
    public Post readPost(Cursor cursor, int offset)
    {
        Long id;
        String postId;
        String description;
        Integer timestamp;
        Long originalId;
        Long thumbnailId;
        Long postListTypeId;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        int postIdColumn = offset + 1;
        if (cursor.isNull(postIdColumn))
        {
            postId = null;
        } else
        {
            postId = cursor.getString(postIdColumn);
        }
        int descriptionColumn = offset + 2;
        if (cursor.isNull(descriptionColumn))
        {
            description = null;
        } else
        {
            description = cursor.getString(descriptionColumn);
        }
        int timestampColumn = offset + 3;
        if (cursor.isNull(timestampColumn))
        {
            timestamp = null;
        } else
        {
            timestamp = Integer.valueOf(cursor.getInt(timestampColumn));
        }
        int originalIdColumn = offset + 4;
        if (cursor.isNull(originalIdColumn))
        {
            originalId = null;
        } else
        {
            originalId = Long.valueOf(cursor.getLong(originalIdColumn));
        }
        int thumbnailIdColumn = offset + 5;
        if (cursor.isNull(thumbnailIdColumn))
        {
            thumbnailId = null;
        } else
        {
            thumbnailId = Long.valueOf(cursor.getLong(thumbnailIdColumn));
        }
        int postListTypeIdColumn = offset + 6;
        if (cursor.isNull(postListTypeIdColumn))
        {
            postListTypeId = null;
        } else
        {
            postListTypeId = Long.valueOf(cursor.getLong(postListTypeIdColumn));
        }
        return new Post(id, postId, description, timestamp, originalId, thumbnailId, postListTypeId);
    }

    /**
     * A null post yields null. Otherwise it returns the post's own id, which may itself be null.
     */
    public Long keyOf(Post post)
    {
        Long key;
        if (post != null)
        {
            key = post.getId();
        } else
        {
            key = null;
        }
        return key;
    }

    @Override
    public Object getKey(Object entity)
    {
        return keyOf((Post)entity);
    }

    /**
     * Creates a fresh post. The overload below fills an existing one in place instead.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset)
    {
        return readPost(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset)
    {
        readFields(cursor, (Post)entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset)
    {
        return readId(cursor, offset);
    }
}
