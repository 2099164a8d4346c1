/*
 * Maps PostListItem entities to and from the POST_LIST_ITEM table for greenDAO's AbstractDao. The
 * static methods create and drop the table. The base class then calls bindValues for inserts and
 * updates, updateKeyAfterInsert to store the generated id, and readEntity and readKey to build
 * items from cursor rows. attachEntity gives each item the session, which PostListItem.getPost and
 * delete need. Columns follow the fixed order _id, TIMESTAMP, _POST_LIST_TYPE_ID, _POST_ID, and
 * every ordinal, offset and bind index depends on it.
 */
package com.evmevo.android.wrapper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class PostListItemDao extends AbstractDao
{
    public static final String TABLENAME = "POST_LIST_ITEM";

    /**
     * _postListTypeId is ordinal 2 and _postId is ordinal 3. This matches the column order in
     * createTable, even though they are declared the other way round.
     */
    public static class Properties
    {

        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Timestamp = new Property(1, Integer.class, "timestamp", false, "TIMESTAMP");
        public static final Property _postId = new Property(3, Long.class, "_postId", false, "_POST_ID");
        public static final Property _postListTypeId = new Property(2, Long.class, "_postListTypeId", false, "_POST_LIST_TYPE_ID");

        public Properties()
        {
        }
    }

    private DaoSession daoSession;

    public PostListItemDao(DaoConfig config, DaoSession session)
    {
        super(config, session);
        daoSession = session;
    }

    /**
     * With ifNotExists false, SQLite rejects the statement if POST_LIST_ITEM already exists. _id
     * is AUTOINCREMENT, so an insert with no id gets a fresh one.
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
        database.execSQL(builder.append("'POST_LIST_ITEM' (").append("'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,").append("'TIMESTAMP' INTEGER,").append("'_POST_LIST_TYPE_ID' INTEGER,").append("'_POST_ID' INTEGER);").toString());
    }

    /**
     * Without ifExists, SQLite rejects the drop when the table is missing.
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
        database.execSQL(builder.append(condition).append("'POST_LIST_ITEM'").toString());
    }

    /**
     * Reads only the key at offset + 0; a NULL column gives null.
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
     * Writes the row id SQLite assigned back onto the item and returns it as the key.
     */
    protected Long assignKey(PostListItem item, long rowId)
    {
        item.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId)
    {
        return assignKey((PostListItem)entity, rowId);
    }

    /**
     * Refreshes an existing item in place. Each NULL column becomes a null field. With offset 0,
     * the id comes from column 0 and postId from column 3.
     */
    public void readFields(Cursor cursor, PostListItem item, int offset)
    {
        Long id;
        Integer timestamp;
        Long postListTypeId;
        Long postId;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        item.setId(id);
        int timestampColumn = offset + 1;
        if (cursor.isNull(timestampColumn))
        {
            timestamp = null;
        } else
        {
            timestamp = Integer.valueOf(cursor.getInt(timestampColumn));
        }
        item.setTimestamp(timestamp);
        int postListTypeIdColumn = offset + 2;
        if (cursor.isNull(postListTypeIdColumn))
        {
            postListTypeId = null;
        } else
        {
            postListTypeId = Long.valueOf(cursor.getLong(postListTypeIdColumn));
        }
        // Uses the plain setters, so the item's cached type and post references are not updated
        // here; getPost notices the changed postId on its next call.
        item.setPostListTypeId(postListTypeId);
        int postIdColumn = offset + 3;
        if (cursor.isNull(postIdColumn))
        {
            postId = null;
        } else
        {
            // _POST_ID is a long holding a POST._id, which PostListItem.getPost passes to
            // PostDao.load.
            postId = Long.valueOf(cursor.getLong(postIdColumn));
        }
        item.setPostId(postId);
    }

    /**
     * Bind index is the ordinal + 1, so postId goes to index 4. A null field is left unbound and
     * stored as NULL.
     */
    protected void bindValues(SQLiteStatement statement, PostListItem item)
    {
        // The statement's bindings persist between uses. Clearing stops a null field from keeping
        // the previous item's value.
        statement.clearBindings();
        Long id = item.getId();
        if (id != null)
        {
            statement.bindLong(1, id.longValue());
        }
        Integer timestamp = item.getTimestamp();
        if (timestamp != null)
        {
            statement.bindLong(2, (long)timestamp.intValue());
        }
        Long postListTypeId = item.getPostListTypeId();
        if (postListTypeId != null)
        {
            statement.bindLong(3, postListTypeId.longValue());
        }
        Long postId = item.getPostId();
        if (postId != null)
        {
            statement.bindLong(4, postId.longValue());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity)
    {
        bindValues(statement, (PostListItem)entity);
    }

    /**
     * After base registration, gives the item this DAO's session through attach. Without that
     * step, getPost and delete would throw DaoException.
     */
    protected void attachEntity(PostListItem item)
    {
        super.attachEntity(item);
        item.attach(daoSession);
    }

    @Override
    protected void attachEntity(Object entity)
    {
        attachEntity((PostListItem)entity);
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * Builds a new item from the same four columns, in column order.
     */
    public PostListItem readPostListItem(Cursor cursor, int offset)
    {
        Long id;
        Integer timestamp;
        Long postListTypeId;
        Long postId;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        int timestampColumn = offset + 1;
        if (cursor.isNull(timestampColumn))
        {
            timestamp = null;
        } else
        {
            timestamp = Integer.valueOf(cursor.getInt(timestampColumn));
        }
        int postListTypeIdColumn = offset + 2;
        if (cursor.isNull(postListTypeIdColumn))
        {
            postListTypeId = null;
        } else
        {
            postListTypeId = Long.valueOf(cursor.getLong(postListTypeIdColumn));
        }
        int postIdColumn = offset + 3;
        if (cursor.isNull(postIdColumn))
        {
            postId = null;
        } else
        {
            postId = Long.valueOf(cursor.getLong(postIdColumn));
        }
        return new PostListItem(id, timestamp, postListTypeId, postId);
    }

    /**
     * A null item yields null; otherwise the item's id, which may itself be null.
     */
    public Long keyOf(PostListItem item)
    {
        Long key;
        if (item != null)
        {
            key = item.getId();
        } else
        {
            key = null;
        }
        return key;
    }

    @Override
    public Object getKey(Object entity)
    {
        return keyOf((PostListItem)entity);
    }

    /**
     * Creates a fresh item. The overload below refreshes an existing one.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset)
    {
        return readPostListItem(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset)
    {
        readFields(cursor, (PostListItem)entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset)
    {
        return readId(cursor, offset);
    }
}
