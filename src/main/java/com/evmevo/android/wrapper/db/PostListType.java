/*
 * Holds one row of POST_LIST_TYPE, a generated id and a type name, filled by PostListTypeDao
 * through the setters or the two-argument constructor. attach stores the session and looks up its
 * DAO; a null session clears both.
 */
package com.evmevo.android.wrapper.db;

public class PostListType
{

    private transient DaoSession daoSession;
    private Long id;
    private transient PostListTypeDao postListTypeDao;
    private String typeName;

    public PostListType()
    {
    }

    public PostListType(Long id, String typeName)
    {
        this.id = id;
        this.typeName = typeName;
    }

    public Long getId()
    {
        return id;
    }

    public void attach(DaoSession session)
    {
        daoSession = session;
        PostListTypeDao dao;
        if (session != null)
        {
            dao = session.getPostListTypeDao();
        } else
        {
            dao = null;
        }
        postListTypeDao = dao;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getTypeName()
    {
        return typeName;
    }
}
