/*
 * Scrolls a single content child along one axis, chosen by mVertical. The child is measured
 * without limit along that axis, and getScrollRange caps every offset at the content size minus
 * the view size. Touch handling starts a drag once movement passes the touch slop, scrolls by each
 * move, and on release may start an OverScroller fling. computeScroll drives both flings and
 * smoothScrollTo animations frame by frame, and mScrolling makes onFinish run once when either
 * ends. scrollTo clamps every offset, so the off-axis offset always stays 0.
 */
package com.bytedance.bdp.comp.lynx.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * The scroll views' base: one content child that scrolls up and down, or (setScrollOrientation
 * false) left and right, by touch with fling, or to an offset in a given time. onFinish is called
 * when a smooth scroll or fling comes to rest.
 */
public class NestedScrollView extends FrameLayout {

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    protected final OverScroller mScroller;
    private OnScrollChangeListener mOnScrollChangeListener;
    /**
     * Changing the axis requests a layout, because measureChildWithMargins leaves the other
     * dimension unbounded.
     */
    private boolean mVertical = true;
    /**
     * Set when an animation starts and cleared in computeScroll, so onFinish runs once per
     * animation and not on plain drags.
     */
    private boolean mScrolling;
    /**
     * True once a gesture counts as a scroll, from slop or from touching during a fling; it is
     * shared by interception and touch handling.
     */
    private boolean mDragging;
    /**
     * Coordinate along the scroll axis at the last processed event; each move scrolls by its
     * difference.
     */
    private float mLastMotion;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setScrollOrientation(boolean isVertical) {
        mVertical = isVertical;
        requestLayout();
    }

    public boolean getScrollOrientation() {
        return mVertical;
    }

    public boolean isVerticalScroll() {
        return mVertical;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        mOnScrollChangeListener = l;
    }

    /** Called when a smooth scroll or a fling has come to rest. */
    protected void onFinish() {
    }

    /** The farthest offset along the scroll axis: the content's size beyond the view's. */
    private int getScrollRange() {
        // Without content there is nothing to scroll, so the range is 0.
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        return mVertical ? Math.max(0, child.getHeight() - getHeight()) : Math.max(0, child.getWidth() - getWidth());
    }

    public void smoothScrollTo(int x, int y, int duration) {
        // The target is clamped before the distance is taken. For example, with a range of 500 and
        // scrollY of 100, y = 800 gives dy = 400, ending at 500.
        int dx = mVertical ? 0 : Math.max(0, Math.min(x, getScrollRange())) - getScrollX();
        int dy = mVertical ? Math.max(0, Math.min(y, getScrollRange())) - getScrollY() : 0;
        // A target equal to the current offset starts no animation, so onFinish is not called for
        // it.
        if (dx == 0 && dy == 0) return;
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        mScrolling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void scrollTo(int x, int y) {
        int range = getScrollRange();
        // Every scroll, including scrollBy and the scroller's frames, passes through here. The
        // offset is clamped to 0..range, and the off-axis offset is forced to 0.
        super.scrollTo(mVertical ? 0 : Math.max(0, Math.min(x, range)), mVertical ? Math.max(0, Math.min(y, range)) : 0);
    }

    @Override
    public void computeScroll() {
        // While the scroller is still running, the next frame's offset is applied and another
        // frame requested.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrolling) {
            mScrolling = false;
            onFinish();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The content is as long as it wants along the scroll axis.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Size 0 with UNSPECIFIED lets the child take its full length along the scroll axis.
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = mVertical ? getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width) : unbounded;
        int heightSpec = mVertical ? unbounded : getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled view leaves every touch to its children.
        if (!isEnabled()) return false;
        float position = mVertical ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotion = position;
                // A touch during a fling is taken over at once, so the finger can catch the moving
                // content.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the slop turns the gesture into a drag; smaller moves stay with
                // the child.
                if (Math.abs(position - mLastMotion) > mTouchSlop) {
                    mDragging = true;
                    mLastMotion = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        // The tracker lives from the first event of a gesture until release or cancel, when it is
        // recycled.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        float position = mVertical ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down stops a running fling or smooth scroll where it is.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                mLastMotion = position;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up or left, which scrolls the content forward.
                // For example, moving from 300 to 280 gives delta 20.
                int delta = (int) (mLastMotion - position);
                if (!mDragging && Math.abs(delta) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    mLastMotion = position;
                    scrollBy(mVertical ? 0 : delta, mVertical ? delta : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated, so a finger flicked upward gives a positive velocity that scrolls
                // forward, matching delta's sign.
                int velocity = (int) -(mVertical ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity());
                // A fling needs a real drag, a speed above the system minimum and content longer
                // than the view.
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity && getScrollRange() > 0) {
                    int range = getScrollRange();
                    // The bounds pin the off-axis offset to 0 and the scroll axis to 0..range.
                    mScroller.fling(getScrollX(), getScrollY(), mVertical ? 0 : velocity, mVertical ? velocity : 0,
                            0, mVertical ? 0 : range, 0, mVertical ? range : 0);
                    mScrolling = true;
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Consumes every event it receives, including ones no child handled.
        return true;
    }
}
