/*
 * An edit text that keeps vertical drags for itself while its content can still scroll in that
 * direction, and otherwise lets the parent take the gesture.
 */
package com.tt.miniapp.feedback.entrance;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollableEditText extends AppCompatEditText {
    private Boolean scrollIntercept;
    private float touchDownY;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownY = motionEvent.getRawY();
                // Each gesture starts claimed by this view, and the scroll decision is reset.
                getParent().requestDisallowInterceptTouchEvent(true);
                this.scrollIntercept = null;
                break;
            case MotionEvent.ACTION_UP:
                // A release after moving at least the touch slop is consumed without reaching
                // super, so a drag does not act as a tap.
                if (Math.abs((int) (this.touchDownY - motionEvent.getRawY())) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.scrollIntercept == null) {
                    int rawY = (int) (this.touchDownY - motionEvent.getRawY());
                    if (Math.abs(rawY) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        // Decided once per gesture: pressed at y 500 and moved to 470 with a slop
                        // of 24 gives 30, so canScrollVertically(30) decides whether the parent
                        // may intercept.
                        this.scrollIntercept = canScrollVertically(rawY);
                        getParent().requestDisallowInterceptTouchEvent(this.scrollIntercept);
                        break;
                    }
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    protected ScrollableEditText() {
        super(null);
    }
}
