/*
 * Holds an image's url with its width and height as plain public fields.
 */
package com.evmevo.android.wrapper.model.api;

public class ApiImage {

    public String url;
    public int width;
    public int height;
    
}
