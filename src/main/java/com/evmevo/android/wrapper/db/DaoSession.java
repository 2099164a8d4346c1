package com.evmevo.android.wrapper.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import unnamed.adn;
import unnamed.adp;
import unnamed.adx;
import unnamed.ady;

/**
 * {@inheritDoc}
 * 
 * @see adp
 */
public class DaoSession extends adp {

    private final ady imageScope;
    private final ady postScope;
    private final ady postListTypeScope;
    private final ady postListItemScope;
    private final ady appOptionScope;

    private final ImageDao imageDao;
    private final PostDao postDao;
    private final PostListTypeDao postListTypeDao;
    private final PostListItemDao postListItemDao;
    private final AppOptionDao appOptionDao;

    /**
     * daoConfigMap needs an entry for every DAO class below. A missing entry throws
     * NullPointerException on the chained call.
     */
    public DaoSession(SQLiteDatabase db, adx type, Map<Class<? extends adn<?, ?>>, ady>
            daoConfigMap) {
        super(db);

        imageScope = daoConfigMap.get(ImageDao.class).a();
        imageScope.a(type);
        
        postScope = daoConfigMap.get(PostDao.class).a();
        postScope.a(type);
        
        postListTypeScope = daoConfigMap.get(PostListTypeDao.class).a();
        postListTypeScope.a(type);
        
        postListItemScope = daoConfigMap.get(PostListItemDao.class).a();
        postListItemScope.a(type);
        
        appOptionScope = daoConfigMap.get(AppOptionDao.class).a();
        appOptionScope.a(type);

        // DAOs are built only after their scopes, since each constructor takes one.
        imageDao = new ImageDao(imageScope, this);
        postDao = new PostDao(postScope, this);
        postListTypeDao = new PostListTypeDao(postListTypeScope, this);
        postListItemDao = new PostListItemDao(postListItemScope, this);
        appOptionDao = new AppOptionDao(appOptionScope, this);

        // Each DAO is registered against its entity class. A new entity needs a scope, a DAO, a
        // registration and a getter.
        a(Image.class, imageDao);
        a(Post.class, postDao);
        a(PostListType.class, postListTypeDao);
        a(PostListItem.class, postListItemDao);
        a(AppOption.class, appOptionDao);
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
