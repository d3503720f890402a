/*
 * Image view that clips its drawable to a rounded rectangle or circle and can stroke a border
 * around it. onSizeChanged sizes the source and border rectangles and the corner radii. onDraw
 * shrinks the image inside a saved layer to leave room for the border, clips and draws it,
 * restores, then strokes the border at full size. calculateRadius is rerun from onSizeChanged and
 * setCornerRadius, but setBorderWidth only stores the value, so rectangles and radii pick up a new
 * border width at the next of those calls.
 */
package com.bytedance.bdp.appbase.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

    private int mRadius = 0;//图片的圆角大小
    private int mBorderWidth;//边框宽度
    private int mWidth;//控件宽度
    private int mHeight;//控件高度

    private int mBorderColor = Color.WHITE;//边框颜色

    private Paint mPaint;
    private Path mPath;

    private RectF mBorderRectF;//绘制边框的RectF
    private RectF mSrcRectF;//Src的RectF
    /**
     * Eight values, an x and y radius for each of the four corners, as Path.addRoundRect expects;
     * all are set to the same value.
     */
    private float[] mBorderRad;//Border的圆角RectF
    private float[] mSrcRad;//Src的圆角RectF
    /**
     * When true, both the clip and the border use a circle centred in the view instead of the
     * rounded rectangle.
     */
    private boolean isCircle;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Allocates the drawing objects once so onDraw can reuse them on every frame.
     */
    private void init() {
        mPath = new Path();
        mPaint = new Paint();

        mSrcRectF = new RectF();
        mBorderRectF = new RectF();
        mBorderRad = new float[8];
        mSrcRad = new float[8];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mSrcRectF.set(0, 0, w, h);
        // Insets the border rectangle by half the stroke width because a stroke is centred on its
        // path; with width 100 and border 4 it spans 2..98, so the stroke covers 0..4 and 96..100.
        mBorderRectF.set(mBorderWidth / 2f, mBorderWidth / 2f, w - mBorderWidth / 2f, h - mBorderWidth / 2f);
        calculateRadius();
    }

    public void setCornerRadius(int radius) {
        mRadius = radius;
        calculateRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //保存图层状态，把当前的内容作为一个图层
        canvas.saveLayer(mSrcRectF, null, Canvas.ALL_SAVE_FLAG);

        //缩小图片，为边框留出空间
        float borderScaleWidth = (mWidth - 2f * mBorderWidth) / mWidth;
        float borderScaleHeight = (mHeight - 2f * mBorderWidth) / mHeight;
        // With width 100 and border 4 the x scale is (100 - 8) / 100 = 0.92 about the centre,
        // leaving a 4-pixel band on each side; height is scaled the same way.
        canvas.scale(borderScaleWidth, borderScaleHeight, mWidth / 2f, mHeight / 2f);

        // mPath is shared with the border drawing, so it is cleared before building the clip
        // shape.
        mPath.reset();
        if (isCircle) {
            mPath.addCircle(mWidth * 0.5f, mHeight * 0.5f, Math.min(mWidth, mHeight) * 0.5f, Path.Direction.CCW);
        } else {
            mPath.addRoundRect(mSrcRectF, mSrcRad, Path.Direction.CCW);
        }

        //裁剪画布
        canvas.clipPath(mPath);

        // The drawable is drawn through the clip; the clip and scale apply only inside the layer.
        super.onDraw(canvas);

        //恢复画布
        canvas.restore();

        //绘制边框
        if (mBorderWidth > 0) {
            // The border is drawn after restore, so it is neither scaled nor clipped and sits in
            // the band left by the scaling.
            drawBorders(canvas);
        }

    }

    //设置边框颜色
    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    //设置边框宽度
    public void setBorderWidth(float width) {
        // Only the integer part is kept, and the rectangles and radii are not recomputed here.
        mBorderWidth = (int) width;
    }

    public void setIsOval(boolean isOval) {
        isCircle = isOval;
    }

    private void drawBorders(Canvas canvas) {

        // Border corners use mBorderRad, the full corner radius, while the clip uses the smaller
        // mSrcRad.
        drawRectFBorder(canvas, mBorderWidth, mBorderColor, mBorderRectF, mBorderRad);


    }

    /**
     * 绘制边框
     *
     * @param canvas      画布
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     * @param rectF       边框绘制区域
     * @param radii       圆角
     */
    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF, float[] radii) {
        initBorderPaint(borderWidth, borderColor);
        if (isCircle) {
            // The circle radius is shrunk by half the border width so the stroke stays inside the
            // view; a 100x80 view with border 4 gives radius 38.
            mPath.addCircle(mWidth * 0.5f, mHeight * 0.5f, (Math.min(mWidth, mHeight) - mBorderWidth) * 0.5f, Path.Direction.CCW);
        } else {
            mPath.addRoundRect(rectF, radii, Path.Direction.CCW);
        }
        canvas.drawPath(mPath, mPaint);
    }

    private void initBorderPaint(int borderWidth, int borderColor) {
        mPath.reset();
        // Paint and path are reset so nothing from earlier drawing carries over; the final style
        // is STROKE, so only the outline is painted.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(borderColor);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    //计算圆角矩阵的radius
    private void calculateRadius() {
        // Example: radius 10 and border 4 give 10 for every border corner and 8 for every source
        // corner.
        for (int i = 0; i < mBorderRad.length; i++) {
            mBorderRad[i] = mRadius;
            mSrcRad[i] = mRadius - mBorderWidth / 2f;
        }
    }

    public void RoundedImageView__onDetachedFromWindow$___twin___() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detach is routed through the static hook, which calls the twin method for the superclass
        // behaviour and then runs the leak cleaner.
        RoundedImageView$_lancet.com_welsato_parent_module_basebiz_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(this);
    }
}
