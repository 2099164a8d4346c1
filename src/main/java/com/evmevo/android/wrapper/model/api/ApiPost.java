/*
 * Describes one post as an id, an image group, text and an int timestamp.
 */
package com.evmevo.android.wrapper.model.api;

public class ApiPost {

    public String id;
    public ApiImageGroup image;
    public String text;
    public int timestamp;
    
}
