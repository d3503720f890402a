// Stand-in for SmartRefreshLayout 1 (com.scwang.smartrefresh, not served): a vertical layout whose
// content, once scrolled to its top, can be pulled down; the header shows as it is pulled, and a
// pull past the header's height starts a refresh, which the listener is told of and b() ends.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.f.g;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends LinearLayout implements i, RefreshLayout {
    private View header;
    private RefreshHeader refreshHeader;
    private g listener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final int triggerHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the header shown above the content while it is pulled and refreshing. */
    public SmartRefreshLayout a(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return this;
    }

    /** Sets the header of its own kind. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return a(header.getView());
    }

    /** Sets the listener told of a refresh and of each move of the header. */
    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /** Sets the listener that a pull past the trigger tells. */
    public SmartRefreshLayout a(g listener) {
        this.listener = listener;
        return this;
    }

    /** Whether pulling down refreshes. */
    public SmartRefreshLayout b(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    /** Ends the refresh: the header folds away. */
    public SmartRefreshLayout b() {
        refreshing = false;
        setHeaderHeight(0);
        return this;
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void setHeaderHeight(int height) {
        if (header == null) return;
        header.getLayoutParams().height = height;
        header.requestLayout();
        if (multiPurposeListener != null && refreshHeader != null) {
            multiPurposeListener.onHeaderMoving(refreshHeader, dragging, (float) height / triggerHeight, height, triggerHeight, getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing || header == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (ev.getY() - downY > touchSlop && content != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerHeight) {
                    refreshing = true;
                    setHeaderHeight(triggerHeight);
                    if (listener != null) listener.a(this);
                    if (multiPurposeListener != null) multiPurposeListener.a(this);
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }
}
