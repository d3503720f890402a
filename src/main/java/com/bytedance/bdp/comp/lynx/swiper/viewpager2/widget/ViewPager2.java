/*
 * Pages through adapter items one per screen: a LinearLayoutManager lays the pages out and a
 * PagerSnapHelper snaps each scroll to a whole page. A scroll listener turns RecyclerView events
 * into page callbacks. onPageScrolled fires on every move with the first visible page and the
 * fraction scrolled past it, onPageSelected fires when a snapped page or setCurrentItem changes
 * mCurrentItem, and onPageScrollStateChanged fires on every state change. setCurrentItem selects
 * first and then scrolls, so its onPageSelected comes before the scroll and the snap then finds
 * the page already current.
 */
package com.bytedance.bdp.comp.lynx.swiper.viewpager2.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The swiper's pager: one page a screen on a RecyclerView that snaps to pages, turning either way.
 * Unlike the library's pager, its RecyclerView is open to the banner (mRecyclerView) and its
 * layout manager takes the time a page switch lasts (LinearLayoutManagerImpl.setPagerScrollDuration).
 */
public final class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
    public static final int SCROLL_STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
    public static final int SCROLL_STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;

    /**
     * Public, so callers can reach the RecyclerView directly.
     */
    public final RecyclerView mRecyclerView;
    private final LinearLayoutManagerImpl mLayoutManager;
    /**
     * Snapping brings a dragged page to rest aligned with the view, which the idle check below
     * relies on.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    /**
     * The page last reported as selected, compared against to avoid reporting the same page twice.
     */
    private int mCurrentItem;

    public ViewPager2(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManagerImpl(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Selection is checked only when scrolling stops, after the snap has settled.
                if (newState == SCROLL_STATE_IDLE) {
                    // A page the user dragged to is selected once it has snapped.
                    View snapped = mSnapHelper.findSnapView(mLayoutManager);
                    // With no snapped view or no adapter position, no page is selected.
                    int position = snapped == null ? RecyclerView.NO_POSITION : mLayoutManager.getPosition(snapped);
                    if (position != RecyclerView.NO_POSITION && position != mCurrentItem) {
                        mCurrentItem = position;
                        // Dispatch goes over a copy, so a callback may register another without
                        // disturbing the loop.
                        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) callback.onPageSelected(position);
                    }
                }
                // Every state change is reported, idle included, after any selection it caused.
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) callback.onPageScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Progress is measured from the first visible page, the one being scrolled away
                // from.
                int first = mLayoutManager.findFirstVisibleItemPosition();
                View page = first == RecyclerView.NO_POSITION ? null : mLayoutManager.findViewByPosition(first);
                if (page == null) return;
                boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
                int size = horizontal ? page.getWidth() : page.getHeight();
                // For example, a page 1000 px wide whose left edge sits at -250 gives an offset of
                // 250 px and a fraction of 0.25.
                int offsetPx = horizontal ? -page.getLeft() : -page.getTop();
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    // A page not yet measured has size 0, so the fraction is given as 0 instead of
                    // dividing by zero.
                    callback.onPageScrolled(first, size == 0 ? 0f : offsetPx / (float) size, offsetPx);
                }
            }
        });
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Selects the page (clamped to the adapter's pages) and scrolls to it, smoothly or at once. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        // With no adapter or no pages, nothing is selected or scrolled.
        if (adapter == null || adapter.getItemCount() == 0) return;
        // Clamped. For example, with 5 pages item 9 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        // Selecting the page that is already current sends no callback but still scrolls to it.
        if (item != mCurrentItem) {
            mCurrentItem = item;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) callback.onPageSelected(item);
        }
        // A smooth scroll goes through LinearLayoutManagerImpl's timed scroller; otherwise the
        // page jumps at once.
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Lays the pages out in a row or a column; a smooth scroll lasts the set duration a page. */
    public final class LinearLayoutManagerImpl extends LinearLayoutManager {
        /**
         * Duration in milliseconds for one page length of scrolling; 0 or less keeps the library's
         * speed.
         */
        private int mPagerScrollDuration;

        LinearLayoutManagerImpl(Context context) {
            // Horizontal and not reversed until setOrientation changes it.
            super(context, ORIENTATION_HORIZONTAL, false);
        }

        public void setPagerScrollDuration(int duration) {
            mPagerScrollDuration = duration;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller per request applies the current duration to that scroll.
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // One page's length is the layout manager's own size along the orientation.
                    int page = getOrientation() == ORIENTATION_HORIZONTAL ? getWidth() : getHeight();
                    // Without a duration or a measured size, the library's speed-based timing is
                    // used.
                    if (mPagerScrollDuration <= 0 || page <= 0) return super.calculateTimeForScrolling(dx);
                    // Time scales with distance. For example, with 500 ms a page and pages 1000 px
                    // long, 2000 px takes 1000 ms; ceil keeps a short distance from rounding to 0.
                    return (int) Math.ceil(Math.abs(dx) * (double) mPagerScrollDuration / page);
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
