/*
 * Pairs two ApiImage entries, an original and a thumbnail, with no logic of its own.
 */
package com.evmevo.android.wrapper.model.api;

public class ApiImageGroup {
    
    public ApiImage original;
    public ApiImage thumbnail;

}
