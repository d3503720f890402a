// Stand-in for the LaTeX renderer's image loader hook (com.edu.ev.latex): the app loads the
// images that formulas show.
package com.edu.ev.latex.android.callback;

import java.util.List;

public interface ImageLoader {
    void loadImage(String imageUrl, int width, int height, List<String> backupUrls, ImageLoadCallback listener);
}
