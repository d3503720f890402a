package com.welsato.parent.module.basebiz.slide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe-back container: its first child is the shadow view that draws the previous page, the
 * page's content follows. When slideable, the content can be dragged from the left edge; releasing
 * it past half the width (or flinging right) slides it out, else it settles back. Listeners hear the
 * slide's fraction, the drag state and whether the content is still on screen.
 */
public class SlideLayout extends FrameLayout {
    float slidePercent;
    boolean previewEnabled = true;
    boolean activityTransitioning;
    float scaleProportion = 1.0f;
    float transitionPercent;
    Drawable customPreviewDrawable;

    private final SlideShadowView shadowView;
    private final ViewDragHelper dragHelper;
    private final List<SlideListener> listeners = new ArrayList<>();
    private boolean slideable;

    public SlideLayout(Context context) {
        super(context);
        shadowView = new SlideShadowView(context, this);
        addView(shadowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public void addSlideListener(SlideListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setActivityTransitionScaleProportion(float proportion) {
        scaleProportion = proportion;
    }

    public void setCustomPreviewDrawable(Drawable drawable) {
        customPreviewDrawable = drawable;
    }

    /** The page is leaving: the preview is drawn fully uncovered from now on. */
    public void onFinish() {
        activityTransitioning = true;
        transitionPercent = 1.0f;
        shadowView.invalidate();
    }

    /** Moves the previous page's content (drawn by the shadow view) to the given offset. */
    public void offsetPreviousContent(View content, float offset, Drawable background) {
        shadowView.setHostView(content);
        if (content != null) {
            content.setTranslationX(offset);
        }
        shadowView.invalidate();
    }

    /** With no previous page, the custom preview drawable stands in for it at the given offset. */
    public void offsetPreviewDrawable(float offset, Drawable drawable) {
        customPreviewDrawable = drawable;
        shadowView.setTranslationX(offset);
        shadowView.invalidate();
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideable && dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideable) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            View content = content();
            if (slideable && content != null) {
                dragHelper.captureChildView(content, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            slidePercent = getWidth() == 0 ? 0 : (float) left / getWidth();
            shadowView.invalidate();
            for (SlideListener listener : new ArrayList<>(listeners)) {
                listener.onSlide(changedView, slidePercent);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = xvel > 0 || slidePercent > 0.5f ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SlideLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SlideListener listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(state);
            }
            View content = content();
            if (state == ViewDragHelper.STATE_IDLE && content != null) {
                for (SlideListener listener : new ArrayList<>(listeners)) {
                    listener.onPanelVisibilityChanged(content, slidePercent < 1.0f);
                }
            }
        }
    }
}
