/*
 * Wraps another drawable and draws it through an optional clip that insets each edge by a fraction
 * of the intrinsic size and rounds the corners. Bounds, alpha and color filter are passed on to
 * the wrapped drawable. setInsetFractions and setCornerRadius store their values and call
 * updateClip, which rebuilds the clip and picks a path clip or a plain rectangle clip for draw.
 * Invalidate and schedule callbacks from the wrapped drawable reach the host with this wrapper
 * named as the source.
 */
package com.alvabex.touchtileimageview.tile;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Description: 设置裁剪区域，模拟CSS圆角(方形)效果
 *   <offset-top>   上边向下内缩的比例
 *   <offset-right>   右边向左内缩的比例
 *   <offset-bottom>   下边向上内缩的比例
 *   <offset-left>   左边向右内缩的比例
 * 未设置将直接绘制wrappedDrawable
 *
 */
public class ClipWrapperDrawable<T extends Drawable> extends Drawable implements Drawable.Callback {


    /**
     * The constructor registers this wrapper as the callback of this drawable, so its redraw
     * requests pass through invalidateDrawable below.
     */
    private T wrappedDrawable;

    //四个参数的比例
    private float fractionLeft = 0;
    private float fractionTop = 0;
    private float fractionRight = 0;
    private float fractionBottom = 0;

    private RectF clipRect = new RectF();
    private float cornerRadius = 0;//圆角 (0-1)
    private RectF boundsRect = new RectF();
    private Path clipPath = new Path();
    private boolean useClipPath = false;
    private boolean useClipRect = false;


    /**
     * wrappedDrawable must not be null here, since setCallback is called on it at once.
     */
    public ClipWrapperDrawable(T wrappedDrawable) {
        this.wrappedDrawable = wrappedDrawable;
        this.wrappedDrawable.setCallback(this);
    }

    public T getWrappedDrawable() {
        return wrappedDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrappedDrawable == null) {
            return;
        }
        boolean saveCanvas = useClipPath || useClipRect;// clip了画布就需要restore
        if (saveCanvas) {
            canvas.save();
        }
        // On any one device the SDK check in updateClip always takes the same branch, so only one
        // of the two flags is ever set true.
        if (useClipPath) {
            canvas.clipPath(clipPath);
        } else if (useClipRect) {
            canvas.clipRect(clipRect);
        }
        wrappedDrawable.draw(canvas);
        if (saveCanvas) {
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return wrappedDrawable != null ? wrappedDrawable.getIntrinsicWidth()
                : super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrappedDrawable != null ? wrappedDrawable.getIntrinsicHeight()
                : super.getIntrinsicHeight();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The wrapped drawable gets the same bounds, so it fills the area the clip is applied
        // over.
        super.setBounds(left, top, right, bottom);
        if (wrappedDrawable != null) {
            wrappedDrawable.setBounds(left, top, right, bottom);
        }
        boundsRect.set(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        if (wrappedDrawable != null) {
            wrappedDrawable.setBounds(bounds);
        }
        boundsRect.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        // A clip leaves pixels outside it untouched, so the result is reported translucent even
        // when the wrapped drawable is opaque.
        if (wrappedDrawable != null && (useClipPath || useClipRect)) {
            return PixelFormat.TRANSLUCENT;
        }
        return wrappedDrawable != null ? wrappedDrawable.getOpacity() : PixelFormat.OPAQUE;
    }


    /**
     * @param left 裁剪区域左边占 wrappedDrawable的占比 0 - 1
     * @param top 裁剪区域顶部占 wrappedDrawable的占比
     * @param right 裁剪区域右边占 wrappedDrawable的占比
     * @param bottom 裁剪区域底部占 wrappedDrawable的占比
     */
    public void setInsetFractions(float left, float top, float right, float bottom) {
        this.fractionLeft = left;
        this.fractionTop = top;
        this.fractionRight = right;
        this.fractionBottom = bottom;
        updateClip();
    }

    /**
     * 裁剪效果：四个角圆角
     *
     * @param radius 0-1
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        updateClip();
    }


    /**
     * Insets are taken from the intrinsic size, not the bounds. Example: intrinsic 400x200, left
     * 0.1, right 0.25, others 0 gives clipRect (40, 0, 300, 200); with radius 0.5 the corner radii
     * are 260/2*0.5 = 65 and 200/2*0.5 = 50. A radius of 1 turns the clip into a full ellipse.
     */
    private void updateClip() {
        boolean newUseCipPath =
                fractionLeft > 0 || fractionTop > 0 || fractionRight > 0 || fractionBottom > 0
                        || cornerRadius > 0;
        // With every fraction and the radius at zero, both flags are cleared and draw passes the
        // canvas straight through.
        if (!newUseCipPath) {
            useClipPath = false;
            useClipRect = false;
            invalidateSelf();
            return;
        }
        //重新计算path
        clipRect.set((int) (getIntrinsicWidth() * fractionLeft),
                (int) (getIntrinsicHeight() * fractionTop),
                (int) (getIntrinsicWidth() - getIntrinsicWidth() * fractionRight),
                (int) (getIntrinsicHeight() - getIntrinsicHeight() * fractionBottom));
        // Rounded corners are only built on API 18 and above. Below that only the rectangle clip
        // is used and cornerRadius has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // rewind drops the previous contour, so repeated calls don't stack rounded rectangles
            // in one path.
            clipPath.rewind();
            clipPath.addRoundRect(clipRect, clipRect.width() / 2 * cornerRadius,
                    clipRect.height() / 2 * cornerRadius, Path.Direction.CCW);
            useClipPath = true;
        } else {
            useClipRect = true;

        }

        invalidateSelf();
    }


    //wrappedDrawable的回调
    @Override
    public void invalidateDrawable(Drawable who) {
        // The host owns this drawable, not the wrapped one, so this drawable is invalidated.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Scheduling is forwarded with this wrapper as the owner, in the same way as invalidation.
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }
}
