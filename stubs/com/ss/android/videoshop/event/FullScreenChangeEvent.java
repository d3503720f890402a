// Stand-in for the video-shop player framework's full-screen change event (com.ss.android.videoshop,
// the maker's player framework, not rebuilt): code 300, a() says whether the view is full screen.
package com.ss.android.videoshop.event;

public class FullScreenChangeEvent extends com.ss.android.videoshop.f.e {
    public FullScreenChangeEvent(boolean fullScreen) {
        super(fullScreen);
    }
}
