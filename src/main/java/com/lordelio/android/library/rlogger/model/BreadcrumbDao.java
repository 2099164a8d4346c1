/*
 * greenDAO mapping between Breadcrumb entities and the BREADCRUMB table, which has five columns in
 * a fixed order: id, session id, message, timestamp and sent. Each Property ordinal matches that
 * column order, the statement bind position (ordinal plus 1) and the cursor position (offset plus
 * ordinal). The Object-typed overrides cast to Breadcrumb and delegate to the typed methods. The
 * sent flag is stored as the integer 1 or 0.
 */
package com.lordelio.android.library.rlogger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table BREADCRUMB.
 */
public class BreadcrumbDao extends AbstractDao {

    public static final String TABLENAME = "BREADCRUMB";

    /**
     * Properties of entity Breadcrumb.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Timestamp = new Property(3, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Sent = new Property(4, Boolean.class, "sent", false, "SENT");
    }


    public BreadcrumbDao(DaoConfig config) {
        super(config);
    }

    public BreadcrumbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left in place instead of causing an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'BREADCRUMB' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SESSION_ID' TEXT," + // 1: sessionId
                "'MESSAGE' TEXT," + // 2: message
                "'TIMESTAMP' INTEGER," + // 3: timestamp
                "'SENT' INTEGER);"); // 4: sent
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BREADCRUMB'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Breadcrumb entity) {
        // Clearing first keeps the values of a previously bound entity from lingering. A field
        // that is skipped because it is null stays unbound, and SQLite binds it as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so column 0 (_id) binds at position 1.
            stmt.bindLong(1, id);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }

        Boolean sent = entity.getSent();
        if (sent != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(5, sent ? 1L : 0L);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class that these entities may be updated in place.
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Breadcrumb readEntity(Cursor cursor, int offset) {
        // Column k is read at offset + k, so with an offset of 3 the session id comes from column
        // 4. Any non-zero sent value reads as true, and NULL reads as null.
        Breadcrumb entity = new Breadcrumb( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // sent
        );
        return entity;
    }

    /**
     * Fills an existing entity in place, using the same offsets and null handling as the
     * constructor path above.
     */
    public void readEntity(Cursor cursor, Breadcrumb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSent(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    /**
     * Copies the row id returned by the insert into the entity and returns it as the key.
     */
    protected Long updateKey(Breadcrumb entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key.
     */
    public Long getKey(Breadcrumb entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * These bridges cast to Breadcrumb, so passing any other type throws ClassCastException.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Breadcrumb) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKey((Breadcrumb) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (Breadcrumb) entity, offset);
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((Breadcrumb) entity);
    }
}
