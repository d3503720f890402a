/*
 * Shrinks an activity's content view while the soft keyboard covers part of the window, and
 * restores it when the keyboard goes away. assistActivity creates an instance that stays alive
 * only through the two listeners its constructor adds to the first child of the content frame and
 * to the frame itself. Each global layout calls possiblyResizeChildOfContent, which compares the
 * window's visible height with the root view's height. When system UI is hidden the stored height
 * is cleared, and when it is shown again the check runs 100 ms later.
 */
package com.bytedance.bdp.app.minigame.basic.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Resizes the content view when the soft keyboard shows or hides over a WebView.
 */
public class FixAndroidWebviewKeyBoard {
    private final WebView mWebview;
    private View mChildOfContent;
    private FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first visible check always resizes; it is also reset to 0 to force the
     * next check to recompute.
     */
    public int mScreenWithOutKeyboardHeightPrevious;

    public static void assistActivity(Activity activity, WebView webView) {
        new FixAndroidWebviewKeyBoard(activity, webView);
    }

    private FixAndroidWebviewKeyBoard(Activity activity, WebView webView) {
        mWebview = webView;
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        content.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Any flag other than fully visible clears the stored height, so the next layout
                // is not skipped as unchanged.
                if (visibility != View.SYSTEM_UI_FLAG_VISIBLE) {
                    mScreenWithOutKeyboardHeightPrevious = 0;
                } else {
                    content.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            possiblyResizeChildOfContent();
                        }
                    }, 100);
                }
            }
        });
        // The cast assumes the child sits directly in a FrameLayout, which holds for the content
        // frame.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public void possiblyResizeChildOfContent() {
        // Nothing happens while the WebView is missing or not VISIBLE, and the stored height is
        // left alone, so the next visible pass still compares against the old value.
        if (mWebview != null && mWebview.getVisibility() == View.VISIBLE) {
            int screenWithOutKeyboardHeight = computeScreenWithOutKeyboardHeight();
            // Acting only on a change stops a loop: requestLayout causes another global layout,
            // which then finds the same height and returns.
            if (screenWithOutKeyboardHeight != mScreenWithOutKeyboardHeightPrevious) {
                int screenHeight = mChildOfContent.getRootView().getHeight();
                int heightDifference = screenHeight - screenWithOutKeyboardHeight;
                // A gap of more than a quarter of the root counts as a keyboard. For example, with
                // root 2000 and visible 1200 the gap is 800, which is more than 500, so the height
                // becomes 1200. With visible 1900 the gap is 100, so the height goes back to 2000.
                if (heightDifference > (screenHeight / 4)) {
                    // keyboard probably just became visible
                    frameLayoutParams.height = screenHeight - heightDifference;
                } else {
                    // keyboard probably just became hidden
                    frameLayoutParams.height = screenHeight;
                }
                mChildOfContent.requestLayout();
                mChildOfContent.invalidate();
                mScreenWithOutKeyboardHeightPrevious = screenWithOutKeyboardHeight;
            }

        }
    }

    private int computeScreenWithOutKeyboardHeight() {
        Rect r = new Rect();
        // The visible display frame leaves out window areas covered by the keyboard and system
        // bars, so its height shrinks when the keyboard opens.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
