/*
 * Carries a post id and feed name; unlike the sibling events, the constructor takes the post id
 * first.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class PostOpenOverlayEvent {

    public String feed;
    public String postId;
    
    public PostOpenOverlayEvent(String postId, String feedName) {
        this.feed = feedName;
        this.postId = postId;
    }
    
}
