// Stand-in for the video-shop player framework's full-screen change event (code 300,
// com.ss.android.videoshop, the maker's player framework, not rebuilt): a() says whether the view
// is now full screen.
package com.ss.android.videoshop.f;

public class e extends f {
    private final boolean fullScreen;

    public e(boolean fullScreen) {
        super(300, fullScreen);
        this.fullScreen = fullScreen;
    }

    public boolean a() {
        return fullScreen;
    }
}
