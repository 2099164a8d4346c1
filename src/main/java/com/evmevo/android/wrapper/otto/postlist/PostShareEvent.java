/*
 * Carries a feed name and post id; the constructor takes the feed first.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class PostShareEvent {
    
    public String postId;
    public String feed;
    
    public PostShareEvent(String feedName, String targetPostId) {
        this.postId = targetPostId;
        this.feed = feedName;
    }
}
