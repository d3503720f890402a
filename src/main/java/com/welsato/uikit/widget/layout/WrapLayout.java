package com.welsato.uikit.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in lines, left to right, starting a new line when the next child does not
 * fit or the line already holds eachLineMaxItemCount children. borderDivider gives the space
 * around the content (left, top, right, bottom) and between children (horizontal) and lines
 * (vertical). Each line may be centred across the content and its children centred in its height.
 */
public class WrapLayout extends ViewGroup {

    /** Space around the content and between its children, in pixels. */
    public static class BorderDivider {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int horizontal;
        public int vertical;

        public int getLeft() { return left; }
        public void setLeft(int left) { this.left = left; }
        public int getTop() { return top; }
        public void setTop(int top) { this.top = top; }
        public int getRight() { return right; }
        public void setRight(int right) { this.right = right; }
        public int getBottom() { return bottom; }
        public void setBottom(int bottom) { this.bottom = bottom; }
        public int getHorizontal() { return horizontal; }
        public void setHorizontal(int horizontal) { this.horizontal = horizontal; }
        public int getVertical() { return vertical; }
        public void setVertical(int vertical) { this.vertical = vertical; }
    }

    private final BorderDivider borderDivider = new BorderDivider();
    private int gravity = Gravity.START | Gravity.TOP;
    private int eachLineMaxItemCount = Integer.MAX_VALUE;
    private boolean eachLineCenterHorizontal;
    private boolean eachLineCenterVertical;
    private float maxWidthPercent;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderDivider getBorderDivider() {
        return borderDivider;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public int getEachLineMaxItemCount() {
        return eachLineMaxItemCount;
    }

    public void setEachLineMaxItemCount(int count) {
        eachLineMaxItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setEachLineCenterHorizontal(boolean center) {
        eachLineCenterHorizontal = center;
        requestLayout();
    }

    public void setEachLineCenterVertical(boolean center) {
        eachLineCenterVertical = center;
        requestLayout();
    }

    /** The widest the layout may get, as a part (0..1] of the screen width; 0 sets no limit. */
    public void setMaxWidthPercent(float percent) {
        maxWidthPercent = percent;
        requestLayout();
    }

    private int maxContentWidth(int widthMeasureSpec) {
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidthPercent > 0f) {
            max = Math.min(max, (int) (maxWidthPercent * getResources().getDisplayMetrics().widthPixels));
        }
        return Math.max(0, max - borderDivider.left - borderDivider.right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = maxContentWidth(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lineWidth = 0, lineHeight = 0, lineCount = 0, widest = 0, height = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(getChildMeasureSpec(childWidthSpec, 0, child.getLayoutParams().width),
                    getChildMeasureSpec(childHeightSpec, 0, child.getLayoutParams().height));
            int w = child.getMeasuredWidth();
            if (lineCount > 0 && (lineCount >= eachLineMaxItemCount || lineWidth + borderDivider.horizontal + w > maxWidth)) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight + (lines > 0 ? borderDivider.vertical : 0);
                lines++;
                lineWidth = 0;
                lineHeight = 0;
                lineCount = 0;
            }
            lineWidth += (lineCount > 0 ? borderDivider.horizontal : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            lineCount++;
        }
        if (lineCount > 0) {
            widest = Math.max(widest, lineWidth);
            height += lineHeight + (lines > 0 ? borderDivider.vertical : 0);
        }
        int width = Math.max(widest + borderDivider.left + borderDivider.right, getSuggestedMinimumWidth());
        if (maxWidth != Integer.MAX_VALUE) {
            width = Math.min(width, maxWidth + borderDivider.left + borderDivider.right);
        }
        height = Math.max(height + borderDivider.top + borderDivider.bottom, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = getMeasuredWidth() - borderDivider.left - borderDivider.right;
        int top = borderDivider.top;
        int start = 0;
        int count = getChildCount();
        while (start < count) {
            // one line: the children from start to end (exclusive)
            int end = start, lineWidth = 0, lineHeight = 0, lineCount = 0;
            while (end < count) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int w = child.getMeasuredWidth();
                    if (lineCount > 0 && (lineCount >= eachLineMaxItemCount || lineWidth + borderDivider.horizontal + w > contentWidth)) break;
                    lineWidth += (lineCount > 0 ? borderDivider.horizontal : 0) + w;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                    lineCount++;
                }
                end++;
            }
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int x = borderDivider.left;
            if (eachLineCenterHorizontal || horizontal == Gravity.CENTER_HORIZONTAL) {
                x += (contentWidth - lineWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x += contentWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                int y = top + (eachLineCenterVertical ? (lineHeight - child.getMeasuredHeight()) / 2 : 0);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + borderDivider.horizontal;
            }
            top += lineHeight + borderDivider.vertical;
            start = end;
        }
    }
}
