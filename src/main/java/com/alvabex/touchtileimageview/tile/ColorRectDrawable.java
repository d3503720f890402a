/*
 * Fills one fixed rectangle with a single solid color. Alpha and color filter calls are ignored,
 * and the intrinsic size is the rectangle's size rounded to whole pixels.
 */
package com.alvabex.touchtileimageview.tile;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ColorRectDrawable extends Drawable {

    private Paint paint = new Paint();
    private int color = Color.TRANSPARENT;
    /**
     * The rectangle is kept by reference and drawn at its own coordinates, whatever the bounds
     * are, so later changes to it by the caller show on the next draw.
     */
    private RectF rect;

    public ColorRectDrawable(int color, RectF rect) {
        this.color = color;
        paint.setColor(this.color);
        this.rect = rect;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        // Adding 0.5 before truncating rounds the value: a width of 10.5 gives 11, and 10.4 gives
        // 10.
        return (int) (rect.width() + 0.5f);//四舍五入
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (rect.height() + (float) 0.5f);
    }
}
