// Stand-in for the video-shop player framework's play entity of a simple media view
// (com.ss.android.videoshop, the maker's player framework, not rebuilt): the local file to play.
package com.ss.android.videoshop.d;

public class b_2 {
    private String localUrl;

    public void c(String localUrl) {
        this.localUrl = localUrl;
    }
}
