/*
 * Draws one drawable into a rectangle that displayedBounds rebuilds on every draw from the view
 * size, the image's width-to-height ratio, userMatrix and the pull offsets. Gestures only change
 * that state and call invalidate. onTouchEvent passes each event to the scale detector, then the
 * gesture detector, and then settles a pull when the finger lifts or the gesture is cancelled.
 * While the exit animation from a(rect, ...) runs, onDraw uses exitBounds and exitClip instead.
 */
package com.alvabex.touchtileimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alvabex.touchtileimageview.util.MatrixUtils;

/**
 * Shows one image fitted into the view: pinch or double-tap to zoom, drag to move a zoomed image,
 * tap to leave, and, at its fitted size, pull it down to dismiss (reported to its g callback).
 * a(rect, ...) shrinks the image back onto the list view that it was opened from.
 */
public class TouchTileImageView extends View implements f {
    /**
     * Upper limit on the scale of userMatrix kept by onScale. The lower limit is 1, the fitted
     * size.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * The zoom a double tap jumps to from the fitted size.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    /** A pull longer than this share of the height dismisses the image when let go. */
    private static final float DISMISS_SHARE = 0.15f;
    /**
     * Length of the exit animation in milliseconds.
     */
    private static final long EXIT_DURATION = 200L;

    private Drawable drawable;
    private float aspectRatio;
    /**
     * Read by displayedBounds, which shrinks the image during a pull. Also read by onTouchEvent to
     * choose which callback a far enough pull ends in.
     */
    private PullDownToDismissStyle style = PullDownToDismissStyle.Transition;
    private g callback;

    /** The user's zoom and move over the fitted image. */
    private final Matrix userMatrix = new Matrix();
    /**
     * pullX and pullY offset the pulled image from its place. pullY is kept at 0 or above, so the
     * image only goes down; pullX follows the finger either way.
     */
    private float pullX;
    private float pullY;
    /**
     * Set when a downward, mostly vertical drag begins at the fitted size. Later moves of that
     * drag then count as a pull even when they go up or sideways, until the finger lifts.
     */
    private boolean pulling;
    /** While the exit runs: where the image is drawn and what it is cut to. */
    private RectF exitBounds;
    private RectF exitClip;

    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public TouchTileImageView(Context context) {
        this(context, null);
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report the scrolls and taps of
                // the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a second tap is ruled out, so a double tap never also leaves.
                if (callback != null) {
                    callback.c();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom. A zoomed image goes back to fitted; a fitted one jumps to 2.5x
                // around the tapped point, which stays where it was.
                if (getScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) {
                    // dx and dy are the previous position minus the new one, so negating them
                    // moves the image with the finger.
                    userMatrix.postTranslate(-dx, -dy);
                    invalidate();
                } else if (pulling || (e1 != null && e2.getY() > e1.getY() && Math.abs(dy) > Math.abs(dx))) {
                    pulling = true;
                    pullX -= dx;
                    // Example: pullY 30 and a move of 50 px up (dy 50) gives max(0, -20) = 0, so
                    // the image stops at its place.
                    pullY = Math.max(0f, pullY - dy);
                    if (callback != null) {
                        // pullProgress reaches 1 at half the view height. On a 2000 px view, a 500
                        // px pull reports 1 - 0.5 = 0.5.
                        callback.a(1f - pullProgress());
                    }
                    invalidate();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps each step so the total scale stays between 1 and MAX_SCALE. At scale 3, a
                // pinch factor of 2 is cut to 4/3. At scale 1.2, a factor of 0.5 is raised to
                // 1/1.2, landing on exactly 1.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Width over height of the image, used to fit it before its drawable is known. */
    public void setImageAspectRatio(float ratio) {
        aspectRatio = ratio;
        invalidate();
    }

    @Override
    public void a(Drawable image) {
        drawable = image;
        // A new image drops any zoom or move made on the previous one.
        userMatrix.reset();
        invalidate();
    }

    public void setPullDownToDismissStyle(PullDownToDismissStyle style) {
        this.style = style;
    }

    public void setCallback(g callback) {
        this.callback = callback;
    }

    /**
     * Shrinks the image onto the list view's rectangle on screen (cut to its visible part when
     * clip is set), then runs endAction. Without a rectangle endAction runs at once.
     */
    public void a(Rect target, Rect visibleTarget, ListItemScaleType scaleType, boolean clip, final Runnable endAction) {
        // start is the image as drawn now, with any pull offset and shrink, so the exit begins
        // where the finger left it. It is null while the view has no size.
        RectF start = displayedBounds();
        if (target == null || start == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // target is in screen coordinates, and drawing uses this view's own, so the view's screen
        // position is subtracted.
        RectF end = new RectF(target);
        end.offset(-location[0], -location[1]);
        RectF endClip = new RectF(clip && visibleTarget != null ? visibleTarget : target);
        endClip.offset(-location[0], -location[1]);
        // CROP_CENTER: the image covers the list view's rectangle, centred on it.
        float ratio = imageRatio();
        RectF endBounds = new RectF(end);
        // Covers the target, centred. Example: a 200x100 target and a 1:1 image give 2 > 1, so the
        // height becomes 200, and the inset of -50 extends it past the target's top and bottom.
        if (end.width() / end.height() > ratio) {
            float h = end.width() / ratio;
            endBounds.inset(0f, (end.height() - h) / 2f);
        } else {
            float w = end.height() * ratio;
            endBounds.inset((end.width() - w) / 2f, 0f);
        }
        final RectF from = new RectF(start);
        // The clip starts as the whole view, so the first frame is not cut.
        final RectF fromClip = new RectF(0f, 0f, getWidth(), getHeight());
        final RectF toBounds = endBounds;
        final RectF toClip = endClip;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(EXIT_DURATION);
        // Each frame moves the image rectangle and the clip in a straight line from start to end.
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            exitBounds = lerp(from, toBounds, t);
            exitClip = lerp(fromClip, toClip, t);
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a pull is settled here. A cancel always counts as a short release.
        if (pulling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            pulling = false;
            // Example: on a 2000 px view, pullY must exceed 300 to dismiss.
            if (action == MotionEvent.ACTION_UP && pullY > getHeight() * DISMISS_SHARE) {
                if (callback != null) {
                    // TransitionAndScale ends in c, the same call a tap makes. Transition ends in
                    // a(), and the offsets are left where the pull put them.
                    if (style == PullDownToDismissStyle.TransitionAndScale) {
                        callback.c();
                    } else {
                        callback.a();
                    }
                }
            } else {
                // A short release puts the image back and tells the callback the background is
                // full (1) before calling b.
                pullX = 0f;
                pullY = 0f;
                invalidate();
                if (callback != null) {
                    callback.a(1f);
                    callback.b();
                }
            }
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a(drawable) gives an image, even when an aspect ratio is set.
        if (drawable == null) {
            return;
        }
        // save and restore confine the exit clip to this drawing, so the early return below
        // restores first.
        canvas.save();
        if (exitBounds != null) {
            canvas.clipRect(exitClip);
            drawable.setBounds(round(exitBounds));
        } else {
            RectF shown = displayedBounds();
            if (shown == null) {
                canvas.restore();
                return;
            }
            // The drawable is stretched over the rectangle, rounded to whole pixels.
            drawable.setBounds(round(shown));
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The image fitted into the view, then zoomed, moved and pulled as the user did. */
    private RectF displayedBounds() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return null;
        }
        float ratio = imageRatio();
        RectF bounds;
        // Fits the whole image inside the view, centred. Example: a 1000x2000 view and a 2:1 image
        // take the else branch: 1000 wide, 500 high, from y 750 to 1250.
        if ((float) w / h > ratio) {
            float dw = h * ratio;
            bounds = new RectF((w - dw) / 2f, 0f, (w + dw) / 2f, h);
        } else {
            float dh = w / ratio;
            bounds = new RectF(0f, (h - dh) / 2f, w, (h + dh) / 2f);
        }
        // With userMatrix at identity, the image is exactly the fitted rectangle.
        userMatrix.mapRect(bounds);
        if (pullX != 0f || pullY != 0f) {
            if (style == PullDownToDismissStyle.TransitionAndScale) {
                // Shrinks around the image's centre. s runs from 1 down to 0.5 at full progress,
                // and the result is then moved by the pull offset.
                float s = 1f - pullProgress() / 2f;
                Matrix m = new Matrix();
                m.setScale(s, s, bounds.centerX(), bounds.centerY());
                m.mapRect(bounds);
            }
            bounds.offset(pullX, pullY);
        }
        return bounds;
    }

    private float imageRatio() {
        // A set ratio wins over the drawable's size. With neither known, the image is fitted as a
        // square.
        if (aspectRatio > 0f) {
            return aspectRatio;
        }
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }
        return 1f;
    }

    private float pullProgress() {
        // Returns 0 for a view with no height, so nothing is divided by zero.
        return getHeight() == 0 ? 0f : Math.min(1f, pullY / (getHeight() / 2f));
    }

    private float getScale() {
        return MatrixUtils.getScale(userMatrix);
    }

    private static RectF lerp(RectF a, RectF b, float t) {
        // t 0 gives a and t 1 gives b. At t 0.5, lefts of 0 and 100 give 50.
        return new RectF(a.left + (b.left - a.left) * t, a.top + (b.top - a.top) * t,
                a.right + (b.right - a.right) * t, a.bottom + (b.bottom - a.bottom) * t);
    }

    private static Rect round(RectF r) {
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
