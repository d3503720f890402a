/*
 * Measures and places its visible children in one column. Each child goes below the last,
 * separated by the border divider's vertical gap, inside the padding plus the divider's insets,
 * and is shifted across by its own gravity or else the layout's. onMeasure first narrows the
 * height spec to maxHeight and then hands it to dispatchMeasure. onLayout repeats the same
 * stacking with the measured sizes, so the two must agree on insets, margins and gaps. GONE
 * children are skipped everywhere, and every child ends up with this class's LayoutParams.
 */
package com.welsato.uikit.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the UI kit's layouts. It holds what its subclasses share: the {@link BorderDivider}
 * (space around the content and between items), the layout gravity, the orientation, weight
 * support and the least number of items a line keeps before it wraps. Measuring goes through
 * {@link #dispatchMeasure}, which a subclass overrides; this base stacks its items one below the
 * other.
 */
public class WidgetLayout extends ViewGroup {

    /**
     * Values for setOrientation; the layout starts as HORIZONTAL.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Space around the content and between its children, in pixels. */
    public static class BorderDivider {
        /**
         * Insets added inside the padding on each side, before any item margin.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int horizontal;
        /**
         * Gap added between two stacked items, in both dispatchMeasure and onLayout; there is none
         * before the first item.
         */
        public int vertical;
        /**
         * Created once along with its owner, so changes made through divider() stay with this
         * BorderDivider.
         */
        private final Divider divider = new Divider();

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
        /**
         * Writes the same field as setTop; setBottomMargin likewise writes bottom.
         */
        public void setTopMargin(int margin) { top = margin; }
        public void setBottomMargin(int margin) { bottom = margin; }

        /** The same space between items across and down. */
        public void setItemMargin(int margin) {
            horizontal = margin;
            vertical = margin;
        }

        /** The line drawn between items. */
        public Divider divider() {
            return divider;
        }
    }

    /** The line between items: its inset from the content's edges. */
    public static class Divider {
        private int margin;

        public int getMargin() { return margin; }
        public void setMargin(int margin) { this.margin = margin; }
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * NO_GRAVITY means the child takes the layout's gravity in onLayout.
         */
        private int gravity = Gravity.NO_GRAVITY;
        private float weight;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Indexes 0 and 1 below follow the order of this attribute array.
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.layout_gravity, android.R.attr.layout_weight});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            weight = a.getFloat(1, 0f);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Gravity and weight are copied only from this class's params; any other source leaves
            // NO_GRAVITY and a weight of 0.
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
                weight = ((LayoutParams) source).weight;
            }
        }

        public int getGravity() { return gravity; }
        public void setGravity(int gravity) { this.gravity = gravity; }
        public float getWeight() { return weight; }
        public void setWeight(float weight) { this.weight = weight; }
    }

    private final BorderDivider borderDivider = new BorderDivider();
    /**
     * Only its horizontal part places children; vertically they always stack from the top.
     */
    private int gravity = Gravity.START | Gravity.TOP;
    private int orientation = HORIZONTAL;
    private boolean supportWeight;
    private int eachLineMinItemCount;
    private int maxHeight;

    public WidgetLayout(Context context) {
        super(context);
    }

    public WidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BorderDivider getBorderDivider() { return borderDivider; }

    public int getGravity() { return gravity; }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public boolean isOrientationHorizontal() { return orientation == HORIZONTAL; }

    public boolean isOrientationVertical() { return orientation == VERTICAL; }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public boolean getSupportWeight() { return supportWeight; }

    public void setSupportWeight(boolean supportWeight) {
        this.supportWeight = supportWeight;
        requestLayout();
    }

    public int getEachLineMinItemCount() { return eachLineMinItemCount; }

    public void setEachLineMinItemCount(int count) {
        eachLineMinItemCount = count;
        requestLayout();
    }

    /** Limits the height, in pixels; 0 or less: none. */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /** The position of {@code view} among the items that are not GONE, -1 when it is none. */
    public int indexOfItemView(View view) {
        // Counts only non-GONE children: with A visible, B GONE and C visible, C is at index 1.
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == view) return index;
            index++;
        }
        return -1;
    }

    /**
     * Final, so the height cap is always applied before a subclass's dispatchMeasure sees the
     * spec.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // With maxHeight 300, UNSPECIFIED becomes AT_MOST 300, EXACTLY 500 becomes EXACTLY
            // 300, and AT_MOST 200 stays AT_MOST 200.
            heightMeasureSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
        }
        dispatchMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Measures the items and sets this layout's size. */
    protected void dispatchMeasure(int widthExcludeUnusedSpec, int heightExcludeUnusedSpec) {
        int insetsX = getPaddingLeft() + getPaddingRight() + borderDivider.left + borderDivider.right;
        int insetsY = getPaddingTop() + getPaddingBottom() + borderDivider.top + borderDivider.bottom;
        int width = 0, height = 0, items = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The height used so far is passed in as used space, so each later item is measured
            // against what is left below the earlier ones.
            measureChildWithMargins(child, widthExcludeUnusedSpec, insetsX, heightExcludeUnusedSpec, insetsY + height);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The gap is added for every item but the first, so three items give two gaps.
            if (items++ > 0) height += borderDivider.vertical;
            // The width is that of the widest item plus its side margins.
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Adds the insets, keeps at least the suggested minimum, then lets resolveSize fit the
        // result to the spec. For example, content of 180 plus insets of 20 under AT_MOST 150
        // gives 150.
        setMeasuredDimension(resolveSize(Math.max(width + insetsX, getSuggestedMinimumWidth()), widthExcludeUnusedSpec),
                resolveSize(Math.max(height + insetsY, getSuggestedMinimumHeight()), heightExcludeUnusedSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() + borderDivider.left;
        int contentWidth = r - l - left - getPaddingRight() - borderDivider.right;
        int top = getPaddingTop() + borderDivider.top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Params of another type cannot carry gravity, so they fall back to the layout's.
            int g = lp instanceof LayoutParams ? ((LayoutParams) lp).gravity : Gravity.NO_GRAVITY;
            if (g == Gravity.NO_GRAVITY) g = gravity;
            int space = contentWidth - child.getMeasuredWidth() - lp.leftMargin - lp.rightMargin;
            // Absolute gravity turns START and END into LEFT and RIGHT for the layout direction,
            // so under RTL, START places the item at the right. For example, with contentWidth 300
            // and an item 100 wide with no margins, space is 200: CENTER_HORIZONTAL puts it 100
            // in, RIGHT puts it 200 in, and anything else keeps it at the left.
            int h = Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int x = left + lp.leftMargin + (h == Gravity.CENTER_HORIZONTAL ? space / 2 : h == Gravity.RIGHT ? space : 0);
            top += lp.topMargin;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Steps past the item, its bottom margin and the vertical gap, mirroring the sum in
            // dispatchMeasure.
            top += child.getMeasuredHeight() + lp.bottomMargin + borderDivider.vertical;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // ViewGroup.addView converts params that fail this check through generateLayoutParams(p),
        // which keeps the MarginLayoutParams casts in measuring and layout valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content on both axes.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
