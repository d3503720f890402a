package com.alvabex.touchtileimageview;

import android.graphics.drawable.Drawable;

/**
 * A view that shows one image: a(drawable) sets it.
 */
public interface f {
    void a(Drawable drawable);
}
