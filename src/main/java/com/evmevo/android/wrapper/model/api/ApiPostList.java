/*
 * Adds a nested Data holder with an ApiPost array to the meta fields inherited from ApiResponse.
 */
package com.evmevo.android.wrapper.model.api;

public class ApiPostList extends ApiResponse {
    
    public Data data;

    public static class Data {
        
        public ApiPost[] posts;
        
    }
}
