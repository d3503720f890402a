package com.tt.miniapp.component.nativeview.api;

import java.io.Serializable;

/**
 * Where the video view sits in its page: the script's "position" object (left, top, width,
 * height).
 */
public class VideoPosition implements Serializable {
    public int left;
    public int top;
    public int width;
    public int height;
}
