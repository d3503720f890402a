/*
 * Finishes the screen when a touch starts near its left edge and lifts well to the right of where
 * it started, by watching each touch before the views get it; events that don't close the screen
 * still go on to normal dispatch.
 */
package com.tt.miniapp.view.swipeback;

import android.view.MotionEvent;

import com.tt.miniapphost.view.BaseActivity;

/**
 * A framework screen that the user closes by swiping right from its left edge.
 */
public class SwipeBackActivity extends BaseActivity {
    private static final float EDGE_DP = 24;

    private boolean mTracking;
    private float mDownX;

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    // The edge is in dp, so at density 3 the band is 72 px: a press at x=50 is
                    // tracked, one at x=100 is not.
                    mTracking = mDownX < EDGE_DP * density;
                    break;
                case MotionEvent.ACTION_UP:
                    // A swipe over a third of the screen's width closes the screen.
                    if (mTracking && ev.getX() - mDownX > getWindow().getDecorView().getWidth() / 3f) {
                        mTracking = false;
                        finish();
                        return true;
                    }
                    mTracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mTracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
