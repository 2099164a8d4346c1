package com.evmevo.android.wrapper.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Holds the DAO configurations for the five tables on a database that DatabaseHelper has already
 * opened and created, and builds sessions over them.
 */
public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        // Schema version 1, the version DatabaseHelper opens the database with.
        super(db, 1);
        registerDaoClass(ImageDao.class);
        // These three extend the raw AbstractDao, so their classes are passed as raw Class.
        registerDaoClass((Class) PostDao.class);
        registerDaoClass((Class) PostListTypeDao.class);
        registerDaoClass((Class) PostListItemDao.class);
        registerDaoClass(AppOptionDao.class);
    }

    /**
     * A session that keeps one entity object per row while it lives.
     */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
