/*
 * Image view that plays a two-phase pulse animation or a timed state cycle, and reports progress
 * to an optional listener. Both paths report state 0, then state 1, then onCycleFinished. The
 * pulse chains its second phase from the first phase's end callback. Detaching from the window
 * runs through a static Lancet hook, which runs the superclass detach and then records the view
 * with DetachRecorder.
 */
package com.ss.android.ugc.aweme.sticker.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class CheckableImageView extends AppCompatImageView {

    /**
     * Optional receiver of state events; it may be null or be replaced at any time, so every use
     * checks it first.
     */
    public OnStateChangeListener listener;

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Full opacity and 100 ms per step, so the four steps give a 400 ms pulse.
     */
    public void playDefaultPulse() {
        playPulseAnimation(1.0f, 100);
    }

    /**
     * Runs four steps of interval ms each: grow to 1.08, shrink to 0 while fading out, grow to
     * 1.08 while fading back to mainAlpha, then settle at 1.0.
     */
    public void playPulseAnimation(final float mainAlpha, final int interval) {

        clearAnimation();

        // A cycle
        ObjectAnimator mainXPulseInAnimator = ObjectAnimator
                .ofFloat(this, "scaleX", 1.0f, 1.08f);
        ObjectAnimator mainYPulseInAnimator = ObjectAnimator
                .ofFloat(this, "scaleY", 1.0f, 1.08f);
        mainXPulseInAnimator.setDuration(interval);
        mainYPulseInAnimator.setDuration(interval);

        ObjectAnimator mainXPulseOutAnimator = ObjectAnimator
                .ofFloat(this, "scaleX", 1.08f, 0);
        ObjectAnimator mainYPulseOutAnimator = ObjectAnimator
                .ofFloat(this, "scaleY", 1.08f, 0);
        mainXPulseOutAnimator.setDuration(interval);
        mainYPulseOutAnimator.setDuration(interval);

        ObjectAnimator mainAlphaPulseOutAnimator = ObjectAnimator
                .ofFloat(this, "alpha", mainAlpha, 0);
        ObjectAnimator mainAlphaPulseInAnimator = ObjectAnimator
                .ofFloat(this, "alpha", 0, mainAlpha);
        mainAlphaPulseOutAnimator.setDuration(interval);
        mainAlphaPulseInAnimator.setDuration(interval);

        AnimatorSet pulseOutSet = new AnimatorSet();
        // Phase one overshoots to 1.08, then collapses scale and alpha to 0 together, so the view
        // vanishes at the midpoint.
        pulseOutSet.play(mainXPulseInAnimator).with(mainYPulseInAnimator);
        pulseOutSet.play(mainXPulseOutAnimator).with(mainYPulseOutAnimator)
                .with(mainAlphaPulseOutAnimator)
                .after(mainXPulseInAnimator);

        // B cycle
        ObjectAnimator mainXPulseInAnimator2 = ObjectAnimator
                .ofFloat(this, "scaleX", 0, 1.08f);
        ObjectAnimator mainYPulseInAnimator2 = ObjectAnimator
                .ofFloat(this, "scaleY", 0, 1.08f);
        mainXPulseInAnimator2.setDuration(interval);
        mainYPulseInAnimator2.setDuration(interval);

        ObjectAnimator mainXPulseOutAnimator2 = ObjectAnimator
                .ofFloat(this, "scaleX", 1.08f, 1.0f);
        ObjectAnimator mainYPulseOutAnimator2 = ObjectAnimator
                .ofFloat(this, "scaleY", 1.08f, 1.0f);
        mainXPulseOutAnimator2.setDuration(interval);
        mainYPulseOutAnimator2.setDuration(interval);

        AnimatorSet pulseInSet = new AnimatorSet();
        // Phase two restores alpha while regrowing from 0, then eases the 1.08 overshoot back to
        // the resting scale 1.0.
        pulseInSet.play(mainXPulseInAnimator2).with(mainYPulseInAnimator2)
                .with(mainAlphaPulseInAnimator);
        pulseInSet.play(mainXPulseOutAnimator2).with(mainYPulseOutAnimator2)
                .after(mainXPulseInAnimator2);

        pulseOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStateChanged(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting the second set here keeps the two phases back to back; state 1 is
                // reported as the view begins to reappear.
                pulseInSet.start();
                if (listener != null) {
                    listener.onStateChanged(1);
                }
            }
        });

        pulseInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onCycleFinished();
                }
            }
        });

        pulseOutSet.start();
    }

    /**
     * Sends the same three events without animation: state 0 now, state 1 after duration/2 ms,
     * finish after another duration/2. Integer division drops the remainder, so 301 gives 150 +
     * 150. With no listener nothing is scheduled.
     */
    public void startStateCycle(int duration) {
        if (listener != null) {
            listener.onStateChanged(0);
            postDelayed(() -> continueStateCycle(duration), duration / 2);
        }
    }

    /**
     * Re-checks the listener because it may be cleared during the delay; the finish step is posted
     * either way.
     */
    private void continueStateCycle(int duration) {
        if (listener != null) {
            listener.onStateChanged(1);
        }
        postDelayed(this::finishStateCycle, duration / 2);
    }

    private void finishStateCycle() {
        if (listener != null) {
            listener.onCycleFinished();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        void onStateChanged(int state);

        void onCycleFinished();
    }


    /**
     * Does not call super directly; the superclass detach runs inside detachFromWindowHook, so
     * dropping that call would skip the framework's detach handling.
     */
    @Override
    protected void onDetachedFromWindow() {
        detachFromWindowHook(this);
    }

    /**
     * Gives the static hook a way to reach the superclass implementation.
     */
    public void callSuperOnDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // Lancet hook woven into ImageView.onDetachedFromWindow: calls super, then records the detach.
    @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    public static void detachFromWindowHook(CheckableImageView view) {
        view.callSuperOnDetachedFromWindow();
        DetachRecorder.recordDetach(view);
    }
}
