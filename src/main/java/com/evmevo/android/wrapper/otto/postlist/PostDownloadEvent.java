package com.evmevo.android.wrapper.otto.postlist;

public class PostDownloadEvent {
    
    public String url;
    public String postId;
    
    /**
     * Argument order is post id first, then URL.
     */
    public PostDownloadEvent(String targetPostId, String targetUrl) {
        this.url = targetUrl;
        this.postId = targetPostId;
    }
}
