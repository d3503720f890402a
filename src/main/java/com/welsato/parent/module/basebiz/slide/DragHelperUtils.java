/*
 * Helpers for a sliding layout built on ViewDragHelper: they make INVISIBLE children visible, read
 * or replace the helper's private OverScroller through reflection, and test whether a view draws
 * opaquely. The reflective field is looked up by trying two names and kept in a static cache.
 * getScroller and setScroller both go through getScrollerField. They return null or do nothing
 * when no field is found or access fails.
 */
package com.welsato.parent.module.basebiz.slide;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

public final class DragHelperUtils {
    /**
     * Reflective handle to ViewDragHelper's scroller field, shared by every caller once a lookup
     * succeeds.
     */
    private static Field cachedScrollerField;

    /**
     * Only INVISIBLE children are changed, so GONE children stay GONE and take no layout space.
     */
    public static void showInvisibleChildren(ViewGroup parent) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            if (child.getVisibility() == View.INVISIBLE) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    public static Field getScrollerField() {
        Field field = cachedScrollerField;
        if (field != null) {
            return field;
        }

        // find the field that contains an OverScroller
        try {
            field = ViewDragHelper.class.getDeclaredField("scroller");
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
        // A NoSuchFieldException above leaves field null, which sends the lookup on to the second
        // name.
        if (field == null) {
            try {
                field = ViewDragHelper.class.getDeclaredField("mScroller");
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
        }
        if (field == null) {
            Log.e("SlideFrameLayout", "no scroller filed found");
        }
        // A null result is stored as well, which leaves the cache empty, so the two-name lookup
        // runs again on the next call.
        cachedScrollerField = field;
        return cachedScrollerField;
    }

    public static OverScroller getScroller(ViewDragHelper helper) {
        if (helper == null) {
            return null;
        }
        Field field = getScrollerField();
        if (field != null) {
            try {
                Object o = field.get(helper);
                // The instanceof check returns null both for a null field value and for a value of
                // another type.
                if (o instanceof OverScroller) {
                    return (OverScroller) o;
                }
            } catch (IllegalAccessException e) {
            }
        }
        return null;
    }

    /**
     * Swaps the helper's scroller in place. A null scroller or helper, a missing field or an
     * access failure leaves the helper untouched.
     */
    public static void setScroller(OverScroller scroller, ViewDragHelper helper) {
        if (scroller == null || helper == null) {
            return;
        }
        Field field = getScrollerField();
        if (field != null) {
            try {
                field.set(helper, scroller);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public static boolean hasOpaqueBackground(View v) {
        if (v.isOpaque()) {
            // It's opaque, so...
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // From API 18 on, only isOpaque() above is relied on.
            return false;
        } else {
            // Older releases: fall back to the opacity of the background drawable.
            final Drawable background = v.getBackground();
            if (background != null) {
                return (background.getOpacity() == PixelFormat.OPAQUE);
            }
        }
        return false;
    }

}
