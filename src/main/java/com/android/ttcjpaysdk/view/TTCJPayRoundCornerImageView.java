/*
 * Rounds an image view's corners by clipping the canvas to a rounded rectangle the size of the
 * view before the image is drawn.
 */
package com.android.ttcjpaysdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose corners are rounded (8 dp).
 */
public class TTCJPayRoundCornerImageView extends ImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public TTCJPayRoundCornerImageView(Context context) {
        this(context, null);
    }

    public TTCJPayRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTCJPayRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts 8 dp to pixels; at density 2.0 the radius is 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so that it follows any change in size, and reset clears
        // the previous rectangle first.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
