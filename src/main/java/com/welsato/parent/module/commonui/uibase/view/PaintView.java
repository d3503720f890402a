/*
 * Abstract custom view that keeps a padding-inset drawing rectangle and hands drawing to
 * subclasses only while the view is visible and that rectangle is non-empty. The rectangle is
 * recomputed from the size (onSizeChanged to notifySizeChanged) and from the padding (setPadding).
 * Both paths pass through canvasBoundsChanged, which fires onCanvasBoundsChanged only when the
 * rectangle really changed. Attach and detach are forwarded to onAttachChanged. Every method first
 * asks the patch proxy, and a supported result replaces the whole body, so the rectangle update,
 * the callbacks and drawing are then skipped.
 */
package com.welsato.parent.module.commonui.uibase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class PaintView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared paint with anti-aliasing, bitmap filtering and dithering; subclasses draw with it, so
     * any setting changed here affects all of their drawing.
     */
    protected final Paint mPaint = new TextPaint(
            Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG
                    |
                    Paint.DITHER_FLAG);
    /**
     * Content area in view coordinates, from the left and top padding to width and height minus
     * the right and bottom padding. It is empty until the first non-zero size and is mutated in
     * place rather than replaced.
     */
    private final RectF mCanvasRect = new RectF();

    /**
     * Field initializers run before the constructor body, so the stroke width below can use this;
     * at density 2.0 the stroke is 1.5 px.
     */
    protected float mDensity = getContext().getResources().getDisplayMetrics().density;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(mDensity * 0.75f);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Returns the live rectangle, not a copy: a caller that keeps it sees later changes, and
     * writing to it changes what onDraw passes to drawCanvas.
     */
    public final RectF getCanvasBounds() {
        return mCanvasRect;
    }

    /**
     * Same test onDraw uses before calling drawCanvas.
     */
    public final boolean isVisible() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15082);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }
        return getVisibility() == VISIBLE && !mCanvasRect.isEmpty();
    }

    @Override
    public boolean isAttachedToWindow() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15083);
        if (patch.isSupported) {
            return (Boolean) patch.result;
        }
        // From KITKAT on the platform answer is used; below that, a non-null handler is taken to
        // mean the view is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return super.isAttachedToWindow();
        } else {
            return getHandler() != null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15081);
        if (patch.isSupported) {
            return;
        }
        super.onAttachedToWindow();
        onAttachChanged(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15087);
        if (patch.isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        onAttachChanged(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15086);
        if (patch.isSupported) {
            return;
        }
        // RectF.isEmpty is true when left >= right or top >= bottom, so padding that uses up the
        // whole view also suppresses drawing.
        if (getVisibility() == VISIBLE && !mCanvasRect.isEmpty()) {
            drawCanvas(canvas, mCanvasRect);
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 15088);
        if (patch.isSupported) {
            return;
        }
        // The old padding is read before super.setPadding so a change can be detected afterwards.
        int oldLeftPadding = getPaddingLeft();
        int oldRightPadding = getPaddingRight();
        int oldTopPadding = getPaddingTop();
        int oldBottomPadding = getPaddingBottom();

        super.setPadding(left, top, right, bottom);

        // While the rectangle is still empty, only the padding is stored; the next non-zero
        // onSizeChanged builds the rectangle with it.
        if (mCanvasRect != null && !mCanvasRect.isEmpty()) {
            int newLeftPadding = getPaddingLeft();
            int newTopPadding = getPaddingTop();
            int newRightPadding = getPaddingRight();
            int newBottomPadding = getPaddingBottom();
            if (oldLeftPadding != newLeftPadding
                    || oldRightPadding != newRightPadding
                    || oldTopPadding != newTopPadding
                    || oldBottomPadding != newBottomPadding) {
                // Copied before the in-place update so the listener receives the previous bounds.
                // Example: a 100x50 view with new padding 10,5,10,5 becomes (10,5,90,45).
                RectF oldBounds = new RectF(mCanvasRect);
                mCanvasRect.set(newLeftPadding, newTopPadding, getWidth() - newRightPadding,
                    getHeight() - newBottomPadding);
                canvasBoundsChanged(oldBounds);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 15085);
        if (patch.isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height empties the rectangle without calling onCanvasBoundsChanged, so
        // subclasses are not told about the collapse.
        if (w != 0 && h != 0) {
            notifySizeChanged(w, h);
        } else {
            mCanvasRect.setEmpty();
        }
    }

    /**
     * Uses the current padding with the given size. Example: w=200, h=100 and padding 8 on every
     * side give (8,8,192,92); padding larger than the size yields an empty rectangle.
     */
    public void notifySizeChanged(int w, int h) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{w, h}, this, changeQuickRedirect, false, 15084);
        if (patch.isSupported) {
            return;
        }
        RectF oldBounds = new RectF(mCanvasRect);
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();

        mCanvasRect.set(leftPadding, topPadding, w - rightPadding, h - bottomPadding);

        canvasBoundsChanged(oldBounds);
    }

    private void canvasBoundsChanged(RectF oldBounds) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{oldBounds}, this, changeQuickRedirect, false, 15089);
        if (patch.isSupported) {
            return;
        }
        // RectF.equals compares all four coordinates, so a layout pass that keeps the same size
        // and padding fires no callback.
        if (!mCanvasRect.equals(oldBounds)) {
            onCanvasBoundsChanged(mCanvasRect, oldBounds);
        }
    }

    /**
     * Empty hook, called after the superclass attach or detach work.
     */
    public void onAttachChanged(boolean attached) {
    }

    /**
     * Empty hook, called only when the rectangle differs from its previous value; newBounds is the
     * live rectangle.
     */
    public void onCanvasBoundsChanged(RectF newBounds, RectF oldBounds) {
    }

    /**
     * Called only from onDraw, with a visible, non-empty rectangle.
     */
    public abstract void drawCanvas(Canvas canvas, RectF bounds);
}
