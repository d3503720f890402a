// Stand-in for Google's flexbox layout (com.google.android.flexbox, not served on Maven Central):
// a row layout that wraps its children onto new lines (FlexWrap.WRAP) and aligns each line's
// children by alignItems (AlignItems.CENTER: centred in the line) and spreads them by justifyContent
// (JustifyContent.SPACE_BETWEEN: the line's spare width between its children); the members that the
// app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayout extends ViewGroup {
    private int flexWrap = FlexWrap.NOWRAP;
    private int alignItems = AlignItems.FLEX_START;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayout(Context context) {
        super(context);
    }

    /**
     * The library's layout reads flexWrap, justifyContent, alignItems and its other flexbox
     * attributes from attrs; this stub passes attrs only to ViewGroup, in this and the next
     * constructor, so those XML settings are ignored and only the setters change them.
     */
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getAlignItems() {
        return alignItems;
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    /** Lays the children out (when place) within width; returns {widest line, total height}. */
    private int[] flow(int width, boolean place) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineStart = 0;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        int count = getChildCount();
        for (int i = 0; i <= count; i++) {
            View child = i < count ? getChildAt(i) : null;
            if (child != null && child.getVisibility() == GONE) continue;
            int w = 0;
            int h = 0;
            if (child != null) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            boolean wrap = child == null || (flexWrap != FlexWrap.NOWRAP && x > 0 && x + w > width);
            if (wrap) {
                if (place) placeLine(lineStart, i, left, top + y, lineHeight, width - x);
                widest = Math.max(widest, x);
                y += lineHeight;
                x = 0;
                lineHeight = 0;
                lineStart = i;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        return new int[]{widest, y};
    }

    private void placeLine(int from, int to, int x, int y, int lineHeight, int spare) {
        int shown = 0;
        for (int i = from; i < to; i++) {
            if (getChildAt(i).getVisibility() != GONE) shown++;
        }
        // Justify values other than SPACE_BETWEEN act as FLEX_START here, unlike the library. The
        // integer division drops the remainder, so 10 px spread over 4 children gives 3 px gaps.
        int gap = justifyContent == JustifyContent.SPACE_BETWEEN && shown > 1 && spare > 0 ? spare / (shown - 1) : 0;
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Align values other than CENTER, such as STRETCH, leave the child at the line's top
            // here, where the library handles each one.
            int dy = alignItems == AlignItems.CENTER ? (lineHeight - h) / 2 : 0;
            int cl = x + lp.leftMargin;
            int ct = y + dy + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + gap;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
            ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - horizontal;
        int[] size = flow(available, false);
        setMeasuredDimension(resolveSize(size[0] + horizontal, widthMeasureSpec), resolveSize(size[1] + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Only size and margin attributes are read here; the library's LayoutParams also reads
         * layout_flexGrow, layout_flexShrink, layout_alignSelf and layout_order.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
