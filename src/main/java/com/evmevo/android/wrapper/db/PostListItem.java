/*
 * Holds one row of POST_LIST_ITEM, linking a post list type and a post by id, with a timestamp.
 * Each link is kept both as a raw id, which PostListItemDao reads and writes, and as an object
 * reference. getPost lazily loads the referenced Post through the attached session and keeps it
 * until the id changes. The DAO calls attach after it loads or inserts an item; getPost and delete
 * both need that session.
 */
package com.evmevo.android.wrapper.db;

import de.greenrobot.dao.DaoException;

public class PostListItem
{

    /**
     * Transient, so a deserialized copy is detached until attach is called again.
     */
    private transient DaoSession daoSession;
    private Long id;
    private transient PostListItemDao postListItemDao;
    private PostListType postListType;
    private Long postListTypeId;
    private Long postListTypeIdCache;
    private Post post;
    private Long postId;
    /**
     * The id whose Post is currently held in post; getPost compares it with postId.
     */
    private Long postIdCache;
    private Integer timestamp;

    public PostListItem()
    {
    }

    public PostListItem(Long id, Integer timestamp, Long postListTypeId, Long postId)
    {
        this.id = id;
        this.timestamp = timestamp;
        this.postListTypeId = postListTypeId;
        this.postId = postId;
    }

    public Long getId()
    {
        return id;
    }

    public void attach(DaoSession session)
    {
        daoSession = session;
        PostListItemDao dao;
        if (session != null)
        {
            dao = session.getPostListItemDao();
        } else
        {
            dao = null;
        }
        postListItemDao = dao;
    }

    /**
     * Sets the reference and the raw id together and marks the cache current, so the next getPost
     * returns newPost without a query. A post whose id is null leaves the cache null, so getPost
     * will reload instead.
     */
    public void setPost(Post newPost)
    {
        synchronized (this)
        {
            post = newPost;
            Long newPostId;
            if (newPost == null)
            {
                newPostId = null;
            } else
            {
                newPostId = newPost.getId();
            }
            postId = newPostId;
            postIdCache = postId;
        }
    }

    public void setPostListType(PostListType type)
    {
        synchronized (this)
        {
            postListType = type;
            Long typeId;
            if (type == null)
            {
                typeId = null;
            } else
            {
                typeId = type.getId();
            }
            postListTypeId = typeId;
            postListTypeIdCache = postListTypeId;
        }
    }

    public void setTimestamp(Integer timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Integer getTimestamp()
    {
        return timestamp;
    }

    public void setPostListTypeId(Long postListTypeId)
    {
        this.postListTypeId = postListTypeId;
    }

    public Long getPostListTypeId()
    {
        return postListTypeId;
    }

    /**
     * Changes only the raw id, which makes the cache stale. For example, after setPost of a post
     * with id 5, setPostId(7) makes the next getPost load id 7.
     */
    public void setPostId(Long postId)
    {
        this.postId = postId;
    }

    public Long getPostId()
    {
        return postId;
    }

    public Post getPost()
    {
        Long currentPostId = postId;
        // Reload the post whenever the foreign key differs from the one last loaded.
        boolean upToDate;
        // A null cache never counts as current, so with a null postId every call goes back to the
        // DAO.
        if (postIdCache != null && postIdCache.equals(currentPostId))
        {
            upToDate = true;
        } else
        {
            upToDate = false;
        }
        if (!upToDate)
        {
            if (daoSession == null)
            {
                throw new DaoException("Entity is detached from DAO context");
            } else
            {
                PostDao postDao = daoSession.getPostDao();
                // load looks the row up by its _id primary key, so postId holds POST._id, not the
                // text POST_ID column.
                Object loaded = postDao.load(currentPostId);
                Post loadedPost = (Post)loaded;
                // The query runs outside the lock; only the two assignments are locked, so post
                // and postIdCache change together.
                synchronized (this)
                {
                    post = loadedPost;
                    postIdCache = currentPostId;
                }
            }
        }
        return post;

    }

    /**
     * Throws DaoException if attach was never called or was called with null.
     */
    public void delete()
    {
        if (postListItemDao == null)
        {
            throw new DaoException("Entity is detached from DAO context");
        } else
        {
            postListItemDao.delete(this);
            return;
        }
    }
    
}
