/*
 * greenDAO session that builds and holds one DAO each for Image, Post, PostListType, PostListItem
 * and AppOption. For each one, the constructor clones the shared DaoConfig from the map and gives
 * the clone an identity scope of the requested type. It then creates the DAO on that clone and
 * registers it under its entity class. The getters return these same instances for the session's
 * whole lifetime.
 */
package com.evmevo.android.wrapper.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imageScope;
    private final DaoConfig postScope;
    private final DaoConfig postListTypeScope;
    private final DaoConfig postListItemScope;
    private final DaoConfig appOptionScope;

    private final ImageDao imageDao;
    private final PostDao postDao;
    private final PostListTypeDao postListTypeDao;
    private final PostListItemDao postListItemDao;
    private final AppOptionDao appOptionDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope (its cache of loaded entities) apart
        // from other sessions built from the same map. A map without an entry for a DAO class
        // throws NullPointerException here.
        imageScope = daoConfigMap.get(ImageDao.class).clone();
        imageScope.initIdentityScope(type);
        
        postScope = daoConfigMap.get(PostDao.class).clone();
        postScope.initIdentityScope(type);
        
        postListTypeScope = daoConfigMap.get(PostListTypeDao.class).clone();
        postListTypeScope.initIdentityScope(type);
        
        postListItemScope = daoConfigMap.get(PostListItemDao.class).clone();
        postListItemScope.initIdentityScope(type);
        
        appOptionScope = daoConfigMap.get(AppOptionDao.class).clone();
        appOptionScope.initIdentityScope(type);

        imageDao = new ImageDao(imageScope, this);
        postDao = new PostDao(postScope, this);
        postListTypeDao = new PostListTypeDao(postListTypeScope, this);
        postListItemDao = new PostListItemDao(postListItemScope, this);
        appOptionDao = new AppOptionDao(appOptionScope, this);

        // Registration by entity class is what lets session-level calls, and entities that attach
        // this session, reach the matching DAO.
        registerDao(Image.class, imageDao);
        registerDao(Post.class, postDao);
        registerDao(PostListType.class, postListTypeDao);
        registerDao(PostListItem.class, postListItemDao);
        registerDao(AppOption.class, appOptionDao);
    }
    
    public ImageDao getImageDao() {
        return imageDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }

    public PostListTypeDao getPostListTypeDao() {
        return postListTypeDao;
    }

    public PostListItemDao getPostListItemDao() {
        return postListItemDao;
    }

    public AppOptionDao getAppOptionDao() {
        return appOptionDao;
    }

}
