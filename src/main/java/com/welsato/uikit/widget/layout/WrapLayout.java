/*
 * Lays the visible children out in rows under a content width limit taken from the width spec and
 * maxWidthPercent. dispatchMeasure measures each child, may re-measure the weighted ones to fill a
 * single row, and then sums row widths and heights to size the layout. onLayout splits the
 * children into rows again with the same wraps rule, using the content width left by the measured
 * size, and places each row with the gravity and centring flags. Both passes read getBorderDivider
 * and getEachLineMinItemCount, so they must hold the same values between measure and layout for
 * the rows to match.
 */
package com.welsato.uikit.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Lays its children out in lines, left to right, starting a new line when the next child does not
 * fit or the line already holds eachLineMaxItemCount children; a line keeps at least
 * eachLineMinItemCount children before it wraps. borderDivider gives the space around the content
 * (left, top, right, bottom) and between children (horizontal) and lines (vertical). Each line may
 * be centred across the content and its children centred in its height. With weight support, the
 * width a one-line layout leaves over goes to the children with a weight, in proportion.
 */
public class WrapLayout extends WidgetLayout {

    /**
     * Integer.MAX_VALUE means rows are never cut by count; the setter keeps it at 1 or more.
     */
    private int eachLineMaxItemCount = Integer.MAX_VALUE;
    private boolean eachLineCenterHorizontal;
    private boolean eachLineCenterVertical;
    /**
     * Used only when above 0; 0 or a negative value leaves the width to the spec alone.
     */
    private float maxWidthPercent;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getEachLineMaxItemCount() {
        return eachLineMaxItemCount;
    }

    public void setEachLineMaxItemCount(int count) {
        // A count of 0 or below becomes 1, which puts each visible child on its own row, since
        // wraps returns true once a row holds one child.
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

    /**
     * Returns the width the children may fill: the spec size, or Integer.MAX_VALUE when the spec
     * is UNSPECIFIED, cut to the screen share, minus borders and padding. For example, an AT_MOST
     * 1080 spec, a percent of 0.5 on a 1080px screen and 10px side borders give 540 - 20 = 520.
     */
    private int maxContentWidth(int widthMeasureSpec) {
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidthPercent > 0f) {
            max = Math.min(max, (int) (maxWidthPercent * getResources().getDisplayMetrics().widthPixels));
        }
        // Keeps the no-limit value exact, because callers compare against Integer.MAX_VALUE and
        // subtracting insets would turn it into an ordinary width.
        if (max == Integer.MAX_VALUE) return max;
        return Math.max(0, max - getBorderDivider().left - getBorderDivider().right - getPaddingLeft() - getPaddingRight());
    }

    /**
     * The first child of a row never wraps, so every row holds at least one child; the count cap
     * wraps even below the minimum count. Otherwise, with maxWidth 300, lineWidth 200 and a 10px
     * divider, a 100px child wraps, because 310 > 300.
     */
    private boolean wraps(int lineCount, int lineWidth, int w, int maxWidth) {
        if (lineCount == 0) return false;
        if (lineCount >= eachLineMaxItemCount) return true;
        return lineCount >= getEachLineMinItemCount() && lineWidth + getBorderDivider().horizontal + w > maxWidth;
    }

    /**
     * Children whose params are not this layout's LayoutParams have weight 0.
     */
    private static float weightOf(View child) {
        return child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).getWeight() : 0f;
    }

    @Override
    protected void dispatchMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = maxContentWidth(widthMeasureSpec);
        // The limit has insets removed already, so padding 0 is passed below, and the child's own
        // width param is resolved against AT_MOST maxWidth.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        // Heights are never limited; the layout's height is the sum of the row heights.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int items = 0, fixedWidth = 0;
        float weights = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(getChildMeasureSpec(childWidthSpec, 0, child.getLayoutParams().width),
                    getChildMeasureSpec(childHeightSpec, 0, child.getLayoutParams().height));
            float weight = getSupportWeight() ? weightOf(child) : 0f;
            // A weighted child's measured width is left out of fixedWidth, because it is replaced
            // by its share below.
            if (weight > 0f) weights += weight; else fixedWidth += child.getMeasuredWidth();
            items++;
        }
        // One line with weights: the children with a weight share the width the others leave.
        if (weights > 0f && maxWidth != Integer.MAX_VALUE && items <= eachLineMaxItemCount
                && (items <= Math.max(1, getEachLineMinItemCount()) || fixedWidth + getBorderDivider().horizontal * (items - 1) <= maxWidth)) {
            // Example: maxWidth 300, fixedWidth 100, three children and a 10px divider leave 300 -
            // 100 - 20 = 180; weights 1 and 2 then get 60 and 120.
            int left = Math.max(0, maxWidth - fixedWidth - getBorderDivider().horizontal * (items - 1));
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float weight = weightOf(child);
                if (child.getVisibility() == GONE || weight <= 0f) continue;
                // The int cast truncates, so the shares can add up to a few pixels less than left.
                child.measure(MeasureSpec.makeMeasureSpec((int) (left * weight / weights), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(childHeightSpec, 0, child.getLayoutParams().height));
            }
        }
        // Breaks rows with the same wraps rule as onLayout, to find the widest row and the total
        // height.
        int lineWidth = 0, lineHeight = 0, lineCount = 0, widest = 0, height = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (wraps(lineCount, lineWidth, w, maxWidth)) {
                widest = Math.max(widest, lineWidth);
                // The vertical divider is added only between rows, not before the first.
                height += lineHeight + (lines > 0 ? getBorderDivider().vertical : 0);
                lines++;
                lineWidth = 0;
                lineHeight = 0;
                lineCount = 0;
            }
            lineWidth += (lineCount > 0 ? getBorderDivider().horizontal : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            lineCount++;
        }
        // Closes the last open row; with no visible children, the width and height stay 0 before
        // insets.
        if (lineCount > 0) {
            widest = Math.max(widest, lineWidth);
            height += lineHeight + (lines > 0 ? getBorderDivider().vertical : 0);
        }
        int insetsX = getBorderDivider().left + getBorderDivider().right + getPaddingLeft() + getPaddingRight();
        int width = Math.max(widest + insetsX, getSuggestedMinimumWidth());
        if (maxWidth != Integer.MAX_VALUE) {
            // The width is capped at the limit plus insets, even when a single child is wider than
            // the limit.
            width = Math.min(width, maxWidth + insetsX);
        }
        height = Math.max(height + getBorderDivider().top + getBorderDivider().bottom + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Content size comes from the final measured size, which resolveSize may have set above or
        // below the width that measure computed.
        int contentWidth = getMeasuredWidth() - getBorderDivider().left - getBorderDivider().right - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getBorderDivider().top - getBorderDivider().bottom - getPaddingTop() - getPaddingBottom();
        int gravity = getGravity();
        boolean centerVertical = eachLineCenterVertical || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
        int top = getBorderDivider().top + getPaddingTop();
        int start = 0;
        int count = getChildCount();
        // Each pass takes one row. The child at start never wraps, and GONE children only advance
        // end, so end always moves past start and the loop ends.
        while (start < count) {
            // one line: the children from start to end (exclusive)
            int end = start, lineWidth = 0, lineHeight = 0, lineCount = 0;
            while (end < count) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int w = child.getMeasuredWidth();
                    if (wraps(lineCount, lineWidth, w, contentWidth)) break;
                    lineWidth += (lineCount > 0 ? getBorderDivider().horizontal : 0) + w;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                    lineCount++;
                }
                end++;
            }
            // A single line that is lower than the layout is centred in it when asked to.
            if (start == 0 && end == count && centerVertical && contentHeight > lineHeight) {
                lineHeight = contentHeight;
            }
            // Absolute gravity turns START and END into LEFT and RIGHT for the current layout
            // direction.
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int x = getBorderDivider().left + getPaddingLeft();
            if (eachLineCenterHorizontal || horizontal == Gravity.CENTER_HORIZONTAL) {
                // Example: contentWidth 300 and a 200px row start 50px in; a row wider than the
                // content gets a negative offset.
                x += (contentWidth - lineWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x += contentWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                int y = top + (centerVertical ? (lineHeight - child.getMeasuredHeight()) / 2 : 0);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + getBorderDivider().horizontal;
            }
            // The next row begins below this row's height plus the vertical divider.
            top += lineHeight + getBorderDivider().vertical;
            start = end;
        }
    }
}
