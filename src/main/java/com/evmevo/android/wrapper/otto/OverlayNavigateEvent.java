package com.evmevo.android.wrapper.otto;

/**
 * Holds the target post id as given; it is not checked here.
 */
public class OverlayNavigateEvent {
    
    public String postId;
    
    public OverlayNavigateEvent(String targetPostId) {
        postId = targetPostId;
    }

}
