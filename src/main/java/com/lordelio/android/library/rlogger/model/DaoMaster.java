package com.lordelio.android.library.rlogger.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Holds the DAO configuration for the BREADCRUMB table on a database that BreadcrumbDbHelper has
 * already opened and created, and builds sessions over it.
 */
public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        // Schema version 1, the version BreadcrumbDbHelper opens the database with.
        super(db, 1);
        // BreadcrumbDao extends the raw AbstractDao, so its class is passed as raw Class.
        registerDaoClass((Class) BreadcrumbDao.class);
    }

    /**
     * A session without an identity scope, so every query reads its rows afresh. The provider
     * marks rows sent with plain SQL, which a cached entity would not see.
     */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.None);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
