// Stand-in for the LaTeX renderer's image callback (com.edu.ev.latex).
package com.edu.ev.latex.android.callback;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable cause);
}
