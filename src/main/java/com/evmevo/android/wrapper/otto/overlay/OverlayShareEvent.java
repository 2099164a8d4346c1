package com.evmevo.android.wrapper.otto.overlay;

public class OverlayShareEvent {
    
    public String url;
    public String postId;
    
    /**
     * Argument order is post id first, then URL.
     */
    public OverlayShareEvent(String targetPostId, String targetUrl) {
        this.url = targetUrl;
        this.postId = targetPostId;
    }
}
