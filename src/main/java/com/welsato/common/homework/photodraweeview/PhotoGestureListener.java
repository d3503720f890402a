/*
 * Turns raw touch events into pinch-zoom, drag and fling callbacks on a GestureCallback.
 * onTouchEvent feeds the ScaleGestureDetector only while the attacher reports isZoomable(). It
 * then updates which pointer is tracked, then acts on the event: pinch factors go to onScale,
 * moves past the touch slop go to onDrag, and a fast release after a drag goes to onFling. The
 * active pointer id, its index in the current event, the last touch position, the dragging flag
 * and a VelocityTracker are shared between these steps and span one gesture from DOWN to UP or
 * CANCEL. Most methods first call PatchProxy.proxy and, when the result isSupported, return that
 * result instead of running their own body.
 */
package com.welsato.common.homework.photodraweeview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PhotoGestureListener implements
        ScaleGestureDetector.OnScaleGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Minimum release speed in pixels per second, scaled for screen density by ViewConfiguration;
     * it is compared with the larger axis speed on ACTION_UP.
     */
    private final float minFlingVelocity;
    /**
     * Distance in pixels that a finger must travel from the last recorded point before a move
     * counts as a drag.
     */
    private final float touchSlop;
    /**
     * Last position of the active pointer. Before dragging starts it stays at the DOWN point, so
     * the slop test measures total travel rather than the step between two moves.
     */
    float lastTouchY;
    float lastTouchX;
    /**
     * -1 means no pointer is tracked, which is the state after UP or CANCEL.
     */
    private int activePointerId = -1;
    /**
     * Index of the active pointer inside the current MotionEvent. It is recomputed on every event
     * because indexes shift as fingers go down and up.
     */
    private int activePointerIndex = 0;
    protected PhotoDraweeAttacher attacher;
    private final ScaleGestureDetector scaleDetector;
    private final GestureCallback callback;
    /**
     * Set once a move passes the slop and reset only on the next ACTION_DOWN, so isDragging keeps
     * the last gesture's value after UP or CANCEL.
     */
    private boolean dragging;
    /**
     * Obtained on DOWN, then recycled and set to null on UP or CANCEL; it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;

    public PhotoGestureListener(Context context, GestureCallback callback, PhotoDraweeAttacher attacher) {
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.callback = callback;
        this.attacher = attacher;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to report onScale for this pinch.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 2120);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            float scaleFactor = detector.getScaleFactor();
            // A NaN or infinite factor is not passed on. Returning false tells
            // ScaleGestureDetector the event was not handled, so it keeps accumulating movement
            // from the previous span.
            if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                this.callback.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 2114).isSupported) {
            return;
        } else {
            this.callback.onScaleEnd();
        }
    }

    public boolean isScaling() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2113);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            return this.scaleDetector.isInProgress();
        }
    }

    public boolean isDragging() {
        return this.dragging;
    }

    private float getActiveX(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2118);
        if (result.isSupported) {
            return (Float)result.result;
        } else {
            // If the stored index does not fit this event and the indexed read throws, the first
            // pointer's coordinate from getX() is used instead.
            try {
                return event.getX(this.activePointerIndex);
            } catch (Exception e) {
                return event.getX();
            }
        }
    }

    private float getActiveY(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2119);
        if (result.isSupported) {
            return (Float)result.result;
        } else {
            try {
                return event.getY(this.activePointerIndex);
            } catch (Exception e) {
                return event.getY();
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2115);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Pinch input reaches the detector only while the attacher is zoomable; drags and
            // flings are handled either way.
            if (this.attacher.isZoomable()) {
                this.scaleDetector.onTouchEvent(event);
            }

            int action = event.getActionMasked();
            // Pointer bookkeeping must run before dispatch so that getActiveX and getActiveY read
            // the index that is valid for this event.
            this.updateActivePointer(action, event);
            this.dispatchTouchAction(action, event);
            // Always true, so the view keeps receiving the rest of the gesture.
            return true;
        }
    }

    private void updateActivePointer(int action, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, event}, this, changeQuickRedirect, false, 2116);
        if (result.isSupported) {
            return;
        } else {
            int pointerId;
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    // The first finger down becomes the active pointer.
                    this.activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.activePointerId = -1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The active pointer went up: hand tracking over to the other pointer
                    int actionIndex = event.getActionIndex();
                    int liftedPointerId = event.getPointerId(actionIndex);
                    if (liftedPointerId == this.activePointerId) {
                        // Example: with two fingers down, index 0 lifts, so index 1 takes over.
                        // Resetting lastTouch to that finger keeps the next move's delta from
                        // jumping by the distance between the two fingers.
                        int newIndex = actionIndex == 0 ? 1 : 0;
                        this.activePointerId = event.getPointerId(newIndex);
                        this.lastTouchX = event.getX(newIndex);
                        this.lastTouchY = event.getY(newIndex);
                    }
            }

            pointerId = this.activePointerId;
            // With no active pointer, the lookup uses id 0. findPointerIndex returns -1 when the
            // id is absent; getActiveX and getActiveY then fall back to getX() and getY() if the
            // indexed read throws.
            this.activePointerIndex = event.findPointerIndex(pointerId == -1 ? 0 : pointerId);
        }
    }

    private void dispatchTouchAction(int action, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, event}, this, changeQuickRedirect, false, 2117);
        if (result.isSupported) {
            return;
        } else {
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    // A fresh tracker is obtained for each gesture, and the DOWN event is its
                    // first sample.
                    this.velocityTracker = VelocityTracker.obtain();
                    if (null != this.velocityTracker) {
                        this.velocityTracker.addMovement(event);
                    }

                    this.lastTouchX = this.getActiveX(event);
                    this.lastTouchY = this.getActiveY(event);
                    this.dragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // A release only flings if a drag was under way; a tap that never passed the
                    // slop ends without any callback.
                    if (this.dragging && this.velocityTracker != null) {
                        this.lastTouchX = this.getActiveX(event);
                        this.lastTouchY = this.getActiveY(event);
                        this.velocityTracker.addMovement(event);
                        // The argument 1000 gives velocities in pixels per second, the same unit
                        // as minFlingVelocity.
                        this.velocityTracker.computeCurrentVelocity(1000);
                        float velocityX = this.velocityTracker.getXVelocity();
                        float velocityY = this.velocityTracker.getYVelocity();
                        // Example: with vx = -1200, vy = 300 and minFlingVelocity 150, the larger
                        // magnitude 1200 passes, and onFling receives (x, y, 1200, -300) because
                        // both signs are flipped.
                        if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                            this.callback.onFling(this.lastTouchX, this.lastTouchY, -velocityX, -velocityY);
                        }
                    }

                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = this.getActiveX(event);
                    float y = this.getActiveY(event);
                    float dx = x - this.lastTouchX;
                    float dy = y - this.lastTouchY;
                    if (!this.dragging) {
                        // Latches true once the straight-line distance from the last recorded
                        // point reaches touchSlop. Example with touchSlop 8: a move (3, 4) from
                        // DOWN is 5, so no drag; a move (6, 8) is 10, so dragging starts and
                        // onDrag gets the full (6, 8).
                        this.dragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
                    }

                    if (this.dragging) {
                        this.callback.onDrag(dx, dy);
                        // lastTouch only moves while dragging, so each later onDrag delta is the
                        // distance since the previous reported move.
                        this.lastTouchX = x;
                        this.lastTouchY = y;
                        // Only drag moves are fed to the tracker, so fling speed reflects the drag
                        // and not the slop phase.
                        if (null != this.velocityTracker) {
                            this.velocityTracker.addMovement(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // CANCEL drops the tracker without any fling.
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
            }

        }
    }
}
