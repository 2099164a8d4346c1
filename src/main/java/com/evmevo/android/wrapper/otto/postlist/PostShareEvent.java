package com.evmevo.android.wrapper.otto.postlist;

public class PostShareEvent {
    
    public String url;
    public String postId;
    
    /**
     * Argument order is post id first, then URL.
     */
    public PostShareEvent(String targetPostId, String targetUrl) {
        this.url = targetUrl;
        this.postId = targetPostId;
    }
}
