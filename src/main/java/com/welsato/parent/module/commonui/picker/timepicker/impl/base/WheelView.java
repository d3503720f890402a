/*
 * Holds the adapter, the current index and the drag state. Every index it keeps passes through
 * clamp, so the index stays between 0 and count - 1, or is 0 when there are no items. The height
 * comes from the number of rows times the row height, and onDraw places each visible row by its
 * offset from the centre. onTouchEvent turns vertical finger travel into a whole number of rows
 * counted from the item held at touch-down.
 */
package com.welsato.parent.module.commonui.picker.timepicker.impl.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One wheel of a picker: it shows its adapter's items around the current one, which is drawn in
 * the centre, between two divider lines, with the label after it. Dragging it up or down moves the
 * current item one row at a time; when the finger lifts, the listener is told the item it settled
 * on. Setting the current item or the adapter from code tells no one.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, NONE }

    private static final float ITEM_HEIGHT_DP = 40f;

    private BaseWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisible = 5;
    private String label = "";
    private DividerType dividerType = DividerType.FILL;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * Row height in pixels: 120 px at density 3. It sets both the row spacing in onDraw and the
     * drag distance per row in onTouchEvent.
     */
    private final float itemHeight;
    /**
     * Finger y and item at touch-down. Each move counts rows from these rather than from the last
     * move, so rounding errors do not build up during a long drag.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = ITEM_HEIGHT_DP * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(18 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
    }

    public BaseWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** A new adapter keeps the current position, moved into its range. */
    public void setAdapter(BaseWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** The number of rows shown, the current one included. */
    public void setItemVisible(int count) {
        itemsVisible = Math.max(1, count);
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        // With no items the result is 0, so currentItem stays 0 for an empty or missing adapter.
        // With 12 items, 15 gives 11 and -2 gives 0.
        if (count == 0) return 0;
        return Math.max(0, Math.min(index, count - 1));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        // The label follows each item's text, e.g. item 5 with label "min" is drawn as "5min";
        // onDraw calls this only for indexes within the item count.
        return String.valueOf(item) + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 120 px ask for 600 px; resolveSize lets an exact spec, or a smaller at-most
        // spec, win.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Rows run from -half to +half around the centre, so 5 visible rows give offsets -2 to 2.
        // Rows that fall before 0 or past the last item are left blank.
        int half = itemsVisible / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= count) continue;
            Paint paint = offset == 0 ? centerPaint : textPaint;
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // instead of sitting them on it.
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textAt(index), x, baseline, paint);
        }
        if (dividerType != DividerType.NONE) {
            // WRAP draws the lines over the middle half of the width and FILL over all of it.
            // Either way they bound the centre row, half a row above and below the middle.
            float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
            float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
            canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                // Keeps a scrolling parent from taking over the vertical drag once the wheel has
                // the touch.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive row count: 130 px up with 120 px rows
                // rounds 1.08 to 1, the next item. Clamping holds the index at either end.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight));
                return true;
            case MotionEvent.ACTION_UP:
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight));
                // The listener hears only on lift and only when there are items, and it is told
                // the index even if it equals the one before the drag.
                if (onItemSelectedListener != null && count() > 0) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel puts back the item from touch-down and tells no one.
                setCurrentItem(downItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
