/*
 * Carries a feed name and post id; the constructor takes feed first.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class PostLikeEvent {

    public String postId;
    public String feed;
    
    public PostLikeEvent(String feedName, String targetPostId) {
        this.postId = targetPostId;
        this.feed = feedName;
    }
}
