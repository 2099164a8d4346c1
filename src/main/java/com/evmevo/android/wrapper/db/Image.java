/*
 * Plain entity for one IMAGE row: a nullable id, a URL, and a boxed width and height, so an absent
 * size stays null instead of 0. ImageDao fills these by column position, and Post refers to images
 * by id for its original and thumbnail.
 */
package com.evmevo.android.wrapper.db;

/**
 * Entity mapped to table IMAGE.
 */
public class Image{

    private Long id;
    private String url;
    private Integer width;
    private Integer height;

    public Image() {
    }

    public Image(Long id, String url, Integer width, Integer height) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getHeight() {
        return height;
    }
}
