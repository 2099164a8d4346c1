package com.lordelio.android.library.rlogger.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;


public class DaoSession extends AbstractDaoSession {

    private final BreadcrumbDao breadcrumbDao;

    private final DaoConfig identityScope;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map identityScopeMap) {
        super(db);

        // The map must hold an entry for BreadcrumbDao.class. The identity scope is set on the
        // result of clone(), not on the map entry.
        identityScope = ((DaoConfig) identityScopeMap.get(BreadcrumbDao.class)).clone();
        identityScope.initIdentityScope(type);
        breadcrumbDao = new BreadcrumbDao(identityScope, this);

        // Lets the base session route Breadcrumb entities to this DAO.
        registerDao(Breadcrumb.class, breadcrumbDao);
    }

    public BreadcrumbDao getBreadcrumbDao() {
        return breadcrumbDao;
    }

}
