/*
 * A linear layout that lets a listener take a touch gesture away from its children before they see
 * it. With no listener set, or a listener that returns false, the default intercept rule of the
 * layout applies.
 */
package com.bytedance.bdp.app.minigame.basic.volume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The volume panel, which asks its listener whether to keep a touch from its children.
 */
public class VolumeLayout extends LinearLayout {
    private OnInterceptTouchListener mInterceptTouchListener;

    public VolumeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchListener(OnInterceptTouchListener listener) {
        mInterceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the panel itself receive the rest of the gesture's events.
        if (mInterceptTouchListener != null && mInterceptTouchListener.onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterceptTouchListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }
}
