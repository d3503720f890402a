/*
 * Keeps one Matrix for the photo and changes it from touches. onTouchEvent passes each event to a
 * GestureDetector for single and double taps, and to PhotoGestureListener, which calls back into
 * onDrag, onFling, onScale and onScaleEnd. Every change ends in checkAndDisplay, which maps the
 * photo's rect through getDisplayRect, shifts it back into the padded view area and invalidates.
 * Animated zooms and flings post runnables to the view that step this same matrix once per frame.
 * cancelFling stops a fling by clearing the scroller that the runnable checks.
 */
package com.welsato.common.homework.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * The zoom and pan of a PhotoDraweeView: a matrix that the view applies to its drawing, changed by
 * drags, flings, pinches and double taps (PhotoGestureListener reads the touches), and kept so that
 * the photo never leaves an empty edge when it is larger than the view.
 */
public class PhotoDraweeAttacher implements GestureCallback {
    /**
     * Length in milliseconds of an animated setScale; getZoomDuration also returns it.
     */
    private static final long ZOOM_DURATION = 200L;

    private final DraweeView<GenericDraweeHierarchy> draweeView;
    private final Matrix matrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch array that getScale refills from the matrix on each call.
     */
    private final float[] values = new float[9];
    private final Interpolator zoomInterpolator = new AccelerateDecelerateInterpolator();
    private final PhotoGestureListener gestureListener;
    private final GestureDetector tapDetector;

    /**
     * Minimum is also the floor that touch-up and pinch-end animate back to. Maximum stops a pinch
     * only once it is reached, so one step can pass it: at 2.9 a factor of 1.1 gives 3.19.
     */
    private float minimumScale = 1.0f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3.0f;
    private boolean zoomable = true;
    /** The drag direction along which a photo at its edge lets the parent take the drag: 0 across, 1 up and down. */
    private int orientation = 0;
    /**
     * -1 means no known image size, and getDisplayRect then starts from the view's size.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;
    /**
     * -1 while no pinch is underway; the first onScale step records the scale here for onScaleEnd.
     */
    private float scaleBeforePinch = -1f;
    /**
     * Non-null only while a fling runs; the frame runnable stops once it is nulled.
     */
    private OverScroller scroller;
    private OnPhotoTapListener onPhotoTapListener;
    private OnScaleChangeListener onScaleChangeListener;

    private boolean doubleTapMediumValueEnable = true;

    public PhotoDraweeAttacher(DraweeView<GenericDraweeHierarchy> view) {
        this.draweeView = view;
        this.gestureListener = new PhotoGestureListener(view.getContext(), this, this);
        this.tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Reports only taps inside a photo of non-zero size, so the division is safe. With
                // rect.left 100 and width 400, a tap at x 300 gives 0.5.
                if (onPhotoTapListener != null && rect.width() > 0 && rect.height() > 0
                        && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(draweeView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) {
                    return false;
                }
                float scale = getScale();
                // With the default values, double taps cycle 1.0 → 1.75 → 3.0 → 1.0. With the
                // medium step off, the cycle is 1.0 → 3.0 → 1.0.
                if (scale < mediumScale && doubleTapMediumValueEnable) {
                    setScale(mediumScale, e.getX(), e.getY(), true);
                } else if (scale < maximumScale) {
                    setScale(maximumScale, e.getX(), e.getY(), true);
                } else {
                    setScale(minimumScale, e.getX(), e.getY(), true);
                }
                return true;
            }
        });
    }

    /** With false, a double tap goes straight between the smallest and the largest zoom. */
    public void setDoubleTapMediumValueEnable(boolean enable) {
        doubleTapMediumValueEnable = enable;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = draweeView.getParent();
            if (parent != null) {
                // Stops the parent from taking the gesture from the start; onDrag gives it back
                // when the photo is at an edge.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            cancelFling();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getScale() < minimumScale) {
            // Springs back to the minimum after a touch that left the photo smaller than that.
            setScale(minimumScale, true);
        }
        tapDetector.onTouchEvent(event);
        // The tap detector's result is ignored; only PhotoGestureListener decides whether the
        // event was consumed.
        return gestureListener.onTouchEvent(event);
    }

    /** A new photo: its size, and the zoom back to the start. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        cancelFling();
        // Resets to identity (scale 1) without re-clamping; the next gesture's checkAndDisplay
        // adjusts it.
        matrix.reset();
        draweeView.invalidate();
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Focus movement during a pinch must not also pan the photo.
        if (gestureListener.isScaling()) {
            return;
        }
        matrix.postTranslate(dx, dy);
        checkAndDisplay();
        ViewParent parent = draweeView.getParent();
        if (parent != null) {
            // at an edge the photo lets the parent (a pager) take the drag
            RectF rect = getDisplayRect();
            // The rect is read after clamping. With orientation 0, dx +10, dy 2 and rect.left 0,
            // the photo cannot move right any further, so the parent may intercept.
            boolean atEdge = orientation == 1
                    ? Math.abs(dy) > Math.abs(dx)
                    && ((dy > 0 && rect.top >= 0) || (dy < 0 && rect.bottom <= draweeView.getHeight()))
                    : Math.abs(dx) > Math.abs(dy)
                    && ((dx > 0 && rect.left >= 0) || (dx < 0 && rect.right <= viewWidth()));
            parent.requestDisallowInterceptTouchEvent(!atEdge);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        // Scroller positions are the negated rect offsets. With rect.left -150, width 1000 and a
        // view 600 wide, fromX is 150 and the range is 0..400. On an axis where the photo fits,
        // the range is pinned to its current position.
        int fromX = Math.round(-rect.left);
        int fromY = Math.round(-rect.top);
        int minX = 0, maxX = fromX, minY = 0, maxY = fromY;
        if (viewWidth < rect.width()) {
            maxX = Math.round(rect.width() - viewWidth);
        } else {
            minX = fromX;
        }
        if (viewHeight < rect.height()) {
            maxY = Math.round(rect.height() - viewHeight);
        } else {
            minY = fromY;
        }
        // Returns without flinging when both positions equal their maxima, as they do when the
        // photo fits the view on both axes.
        if (fromX == maxX && fromY == maxY) {
            return;
        }
        scroller = new OverScroller(draweeView.getContext());
        scroller.fling(fromX, fromY, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY, 0, 0);
        // Holds the previous scroller position, so each frame translates only by the change. The
        // sign is flipped because positions are negated offsets.
        final int[] last = {fromX, fromY};
        draweeView.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                OverScroller current = scroller;
                // A nulled or finished scroller ends the posted frame chain.
                if (current == null || current.isFinished() || !current.computeScrollOffset()) {
                    return;
                }
                int x = current.getCurrX();
                int y = current.getCurrY();
                matrix.postTranslate(last[0] - x, last[1] - y);
                last[0] = x;
                last[1] = y;
                checkAndDisplay();
                draweeView.postOnAnimation(this);
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (scaleBeforePinch < 0) {
            scaleBeforePinch = getScale();
        }
        // Growing is refused at or above the maximum, but shrinking always goes through. The
        // listener hears of the step before the matrix changes.
        if (getScale() < maximumScale || scaleFactor < 1.0f) {
            if (onScaleChangeListener != null) {
                onScaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
            }
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplay();
        }
    }

    @Override
    public void onScaleEnd() {
        // Falls back to the current scale when no onScale step ran. The reset to -1 lets the next
        // pinch record afresh.
        float before = scaleBeforePinch < 0 ? getScale() : scaleBeforePinch;
        scaleBeforePinch = -1f;
        if (getScale() < minimumScale) {
            // The animation is only posted here, so the currentScale passed to onScaleEnd just
            // below is still the scale before the spring-back.
            setScale(minimumScale, true);
        }
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleEnd(before, getScale());
        }
    }

    public float getScale() {
        matrix.getValues(values);
        // Length of the first matrix column, so a rotation would not change it; with only scales
        // and translations it equals MSCALE_X.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        // Focus is half the padded width and height.
        setScale(scale, viewWidth() / 2f, viewHeight() / 2f, animate);
    }

    /**
     * Without animation, the matrix is scaled by target/current around the focus: from 2 to 3 the
     * factor is 1.5. A zero current scale skips the scaling, but the photo is still re-clamped.
     */
    public void setScale(final float scale, final float focalX, final float focalY, boolean animate) {
        if (!animate) {
            float current = getScale();
            if (current > 0) {
                float factor = scale / current;
                matrix.postScale(factor, factor, focalX, focalY);
            }
            checkAndDisplay();
            return;
        }
        // Each frame interpolates from the captured start scale and calls the non-animated path,
        // which scales relative to the actual scale, so each frame lands on the interpolated
        // value. From 1 toward 1.75 at t 0.5, the interpolator gives 0.5 and the frame sets 1.375.
        final float from = getScale();
        final long start = System.currentTimeMillis();
        draweeView.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - start) / (float) ZOOM_DURATION);
                float target = from + (scale - from) * zoomInterpolator.getInterpolation(t);
                setScale(target, focalX, focalY, false);
                if (t < 1f) {
                    draweeView.postOnAnimation(this);
                }
            }
        });
    }

    public Matrix getDrawMatrix() {
        // Returns the live matrix, so a change made by a caller moves the photo.
        return matrix;
    }

    /** Where the photo shows in the view, zoom and pan applied. */
    public RectF getDisplayRect() {
        if (imageWidth > 0 && imageHeight > 0) {
            displayRect.set(0, 0, imageWidth, imageHeight);
        } else {
            displayRect.set(0, 0, viewWidth(), viewHeight());
        }
        // The hierarchy writes into displayRect where it lays the image out before any zoom; the
        // matrix then maps that into its zoomed and panned position.
        draweeView.getHierarchy().getActualImageBounds(displayRect);
        matrix.mapRect(displayRect);
        // The same RectF field is refilled on every call, so callers must not keep it across
        // calls.
        return displayRect;
    }

    public long getZoomDuration() {
        return ZOOM_DURATION;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        // These setters do not re-clamp the current scale or check the min/medium/max order.
        this.minimumScale = minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom off resets the matrix through update with the same size. Within this class
        // only the double tap reads zoomable.
        if (!zoomable) {
            update(imageWidth, imageHeight);
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.onScaleChangeListener = listener;
    }

    private void cancelFling() {
        if (scroller != null) {
            // Forcing the finish and nulling the field make the pending frame runnable return on
            // its next run.
            scroller.forceFinished(true);
            scroller = null;
        }
    }

    /** Moves the photo back so that it fills the view where it can, or stays centred where it is smaller. */
    private void checkAndDisplay() {
        RectF rect = getDisplayRect();
        // An empty rect is only redrawn; there is nothing to clamp.
        if (rect.isEmpty()) {
            draweeView.invalidate();
            return;
        }
        float dx = 0, dy = 0;
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        // A photo that fits is centred: view 800 and height 400 at top 100 give dy 100. A larger
        // one has a gap closed: height 1200 at top 50 gives dy -50.
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        matrix.postTranslate(dx, dy);
        draweeView.invalidate();
    }

    private int viewWidth() {
        // Width inside the padding; all clamping and fling ranges use it.
        return draweeView.getWidth() - draweeView.getPaddingLeft() - draweeView.getPaddingRight();
    }

    private int viewHeight() {
        return draweeView.getHeight() - draweeView.getPaddingTop() - draweeView.getPaddingBottom();
    }
}
