// Stand-in for the LaTeX formula renderer's set-up (com.edu.ev.latex): no renderer here, so it
// keeps the image loader, background colour and image-host check that the app sets; preloading
// has nothing to load.
package com.edu.ev.latex.common.platform;

import android.content.Context;

import com.edu.ev.latex.android.callback.ImageLoader;

public final class LatexPlatform {
    private static volatile ImageLoader renderer;
    private static volatile int backgroundColor;
    private static volatile boolean checkImageHost = true;

    private LatexPlatform() {
    }

    public static void setRenderer(ImageLoader loader) {
        renderer = loader;
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static void preload(Context context) {
    }

    public static void setCheckImageHost(boolean check) {
        checkImageHost = check;
    }
}
