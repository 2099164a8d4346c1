/*
 * Entity for one POST row, plus to-one links to an original Image, a thumbnail Image and a
 * PostListType. The foreign keys are kept as plain ids. Each linked object is cached together with
 * the id it was resolved for, and getOriginal reloads through the attached DaoSession whenever
 * that cached id differs from the current foreign key.
 */
package com.evmevo.android.wrapper.db;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table POST.
 */
public class Post{

    private Long id;
    private String postId;
    private String description;
    private Integer timestamp;
    private Long originalId;
    private Long thumbnailId;
    private Long postListTypeId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient PostDao postDao;

    private Image original;
    /**
     * Id that original was loaded for. Null means nothing has been resolved yet, and a mismatch
     * with originalId marks the cached Image as stale.
     */
    private Long originalIdResolved;

    private Image thumbnail;
    private Long thumbnailIdResolved;

    private PostListType postListType;
    private Long postListTypeIdResolved;

    public Post() {
    }

    public Post(Long id, String postId, String description, Integer timestamp, Long originalId, Long thumbnailId, Long postListTypeId) {
        this.id = id;
        this.postId = postId;
        this.description = description;
        this.timestamp = timestamp;
        this.originalId = originalId;
        this.thumbnailId = thumbnailId;
        this.postListTypeId = postListTypeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setThumbnailId(Long thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public Long getThumbnailId() {
        return thumbnailId;
    }

    public void setPostListTypeId(Long postListTypeId) {
        this.postListTypeId = postListTypeId;
    }

    public Long getPostListTypeId() {
        return postListTypeId;
    }

    /** Used to resolve relations */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which getOriginal throws unless its cached value
        // is still current.
        postDao = daoSession != null ? daoSession.getPostDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public Image getOriginal() {
        Long __key = this.originalId;
        // For example, after setOriginal with an Image whose id is 5, both ids are 5 and the
        // cached Image is returned without a query. After setOriginalId(7) they differ, so the
        // next call loads Image 7 and records 7.
        if (originalIdResolved == null || !originalIdResolved.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }    
            ImageDao targetDao = daoSession.getImageDao();
            Image originalNew = (Image)targetDao.load(__key);
            // The load runs outside the lock. Only the paired writes are synchronized, on the same
            // lock the setters take.
            synchronized (this) {
                original = originalNew;
            	originalIdResolved = __key;
            }
        }
        return original;
    }

    public void setOriginal(Image original) {
        synchronized (this) {
            this.original = original;
            // Marking the new id as resolved lets getOriginal return this object without a query,
            // provided its id is not null.
            originalId = original == null ? null : original.getId();
            originalIdResolved = originalId;
        }
    }

    public void setThumbnail(Image thumbnail) {
        synchronized (this) {
            this.thumbnail = thumbnail;
            // Same pattern for the thumbnail and, below, the list type: the id is taken from the
            // object and recorded as resolved.
            thumbnailId = thumbnail == null ? null : thumbnail.getId();
            thumbnailIdResolved = thumbnailId;
        }
    }

    public void setPostListType(PostListType postListType) {
        synchronized (this) {
            this.postListType = postListType;
            postListTypeId = postListType == null ? null : postListType.getId();
            postListTypeIdResolved = postListTypeId;
        }
    }

}
