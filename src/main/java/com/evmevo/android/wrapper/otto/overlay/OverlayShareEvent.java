/*
 * Carries a feed name and post id; the constructor takes the feed first.
 */
package com.evmevo.android.wrapper.otto.overlay;

public class OverlayShareEvent {
    
    public String postId;
    public String feed;
    
    public OverlayShareEvent(String feedName, String targetPostId) {
        this.postId = targetPostId;
        this.feed = feedName;
    }
}
