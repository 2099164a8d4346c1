package com.evmevo.android.wrapper.otto;

/**
 * Holds the target URL as given; it is not checked or parsed here.
 */
public class OverlayNavigateEvent {
    
    public String url;
    
    public OverlayNavigateEvent(String targetUrl) {
        url = targetUrl;
    }

}
