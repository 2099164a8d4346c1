/*
 * Maps PostListType entities to and from the two-column POST_LIST_TYPE table for greenDAO's
 * AbstractDao. createTable and dropTable manage the table. The base class calls bindValues for
 * inserts and updates, updateKeyAfterInsert to store the new id, readEntity and readKey to read
 * rows, and attachEntity to hand each type the session. The _id column comes first and TYPE_NAME
 * second; the offsets and bind indexes follow that order.
 */
package com.evmevo.android.wrapper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class PostListTypeDao extends AbstractDao
{
    public static final String TABLENAME = "POST_LIST_TYPE";

    /**
     * Ordinals match the column order: Id at 0, TypeName at 1.
     */
    public static class Properties
    {

        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");

        public Properties()
        {
        }
    }

    private DaoSession daoSession;

    public PostListTypeDao(DaoConfig config, DaoSession session)
    {
        super(config, session);
        daoSession = session;
    }

    /**
     * With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS 'POST_LIST_TYPE'
     * (...)". Without it, SQLite rejects the statement when the table exists.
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
        database.execSQL(builder.append("'POST_LIST_TYPE' (").append("'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,").append("'TYPE_NAME' TEXT);").toString());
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
        database.execSQL(builder.append(condition).append("'POST_LIST_TYPE'").toString());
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
     * Writes the row id SQLite assigned back onto the type and returns it as the key.
     */
    protected Long assignKey(PostListType type, long rowId)
    {
        type.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId)
    {
        return assignKey((PostListType)entity, rowId);
    }

    /**
     * Refreshes an existing type in place. With offset 2, the id comes from column 2 and the name
     * from column 3. A NULL name becomes null, not an empty string.
     */
    public void readFields(Cursor cursor, PostListType type, int offset)
    {
        Long id;
        String typeName;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        type.setId(id);
        int typeNameColumn = offset + 1;
        if (cursor.isNull(typeNameColumn))
        {
            typeName = null;
        } else
        {
            typeName = cursor.getString(typeNameColumn);
        }
        type.setTypeName(typeName);
    }

    /**
     * Clears the reused statement's old bindings first, then binds at ordinal + 1. A null id or
     * name stays unbound, so it is stored as NULL and a null id gets a generated key.
     */
    protected void bindValues(SQLiteStatement statement, PostListType type)
    {
        statement.clearBindings();
        Long id = type.getId();
        if (id != null)
        {
            statement.bindLong(1, id.longValue());
        }
        String typeName = type.getTypeName();
        if (typeName != null)
        {
            statement.bindString(2, typeName);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement statement, Object entity)
    {
        bindValues(statement, (PostListType)entity);
    }

    /**
     * Registers the type with the base class, then passes it this DAO's session through attach.
     */
    protected void attachEntity(PostListType type)
    {
        super.attachEntity(type);
        type.attach(daoSession);
    }

    @Override
    protected void attachEntity(Object entity)
    {
        attachEntity((PostListType)entity);
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * Builds a new type from the same two columns, in column order.
     */
    public PostListType readPostListType(Cursor cursor, int offset)
    {
        Long id;
        String typeName;
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn))
        {
            id = null;
        } else
        {
            id = Long.valueOf(cursor.getLong(idColumn));
        }
        int typeNameColumn = offset + 1;
        if (cursor.isNull(typeNameColumn))
        {
            typeName = null;
        } else
        {
            typeName = cursor.getString(typeNameColumn);
        }
        return new PostListType(id, typeName);
    }

    /**
     * A null type yields null; otherwise the type's id, which may itself be null.
     */
    public Long keyOf(PostListType type)
    {
        Long key;
        if (type != null)
        {
            key = type.getId();
        } else
        {
            key = null;
        }
        return key;
    }

    @Override
    public Object getKey(Object entity)
    {
        return keyOf((PostListType)entity);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset)
    {
        return readPostListType(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset)
    {
        readFields(cursor, (PostListType)entity, offset);
    }

    @Override
    public Object readKey(Cursor cursor, int offset)
    {
        return readId(cursor, offset);
    }
}
