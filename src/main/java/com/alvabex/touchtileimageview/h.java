package com.alvabex.touchtileimageview;

import android.graphics.Rect;
import android.view.View;

/**
 * The view on the list screen that an image was opened from, so that closing the image can shrink
 * it back onto that view: c(item) names the view (null: none), a(item) its rectangle on screen,
 * b(item) the part of it that shows, e(item) whether that part is cut (the view is partly hidden).
 */
public abstract class h {
    public abstract View c(Object item);

    public Rect a(Object item) {
        View view = c(item);
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Rect b(Object item) {
        View view = c(item);
        if (view == null) {
            return null;
        }
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) ? visible : a(item);
    }

    public boolean e(Object item) {
        Rect whole = a(item);
        Rect visible = b(item);
        return whole != null && visible != null && !whole.equals(visible);
    }
}
