/*
 * Carries a feed name and post id; the constructor takes the feed first.
 */
package com.evmevo.android.wrapper.otto.overlay;

public class OverlayLikeEvent {
    
    public String postId;
    public String feed;
    
    public OverlayLikeEvent(String feedName, String targetPostId) {
        this.postId = targetPostId;
        this.feed = feedName;
    }
}
