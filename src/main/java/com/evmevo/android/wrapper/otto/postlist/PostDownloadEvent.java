/*
 * Carries a feed name and post id; the constructor takes the feed first.
 */
package com.evmevo.android.wrapper.otto.postlist;

public class PostDownloadEvent {
    
    public String postId;
    public String feed;
    
    public PostDownloadEvent(String feedName, String targetPostId) {
        this.postId = targetPostId;
        this.feed = feedName;
    }
}
