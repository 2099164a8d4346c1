package com.lordelio.android.library.rlogger.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import unnamed.BaseDaoSession;
import unnamed.DaoConfiguration;
import unnamed.ScopeType;


public class DaoSession extends BaseDaoSession {

    private final BreadcrumbDao breadcrumbDao;

    private final DaoConfiguration identityScope;

    public DaoSession(SQLiteDatabase db, ScopeType type, Map identityScopeMap) {
        super(db);

        // The map must hold an entry for BreadcrumbDao.class. The identity scope is set on the
        // result of copy(), not on the map entry.
        identityScope = ((DaoConfiguration) identityScopeMap.get(BreadcrumbDao.class)).copy();
        identityScope.initIdentityScope(type);
        breadcrumbDao = new BreadcrumbDao(identityScope, this);

        // Lets the base session route Breadcrumb entities to this DAO.
        registerDao(Breadcrumb.class, breadcrumbDao);
    }

    public BreadcrumbDao getBreadcrumbDao() {
        return breadcrumbDao;
    }

}
