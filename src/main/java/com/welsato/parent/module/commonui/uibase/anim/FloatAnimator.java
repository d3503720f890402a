package com.welsato.parent.module.commonui.uibase.anim;

import android.animation.TimeInterpolator;
import android.view.animation.AnimationUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Animates a float value through key frames. The animator has no frame loop of its own;
 * frames are driven by calling {@link #doAnimationFrame(long)}.
 */
public class FloatAnimator {

    /**
     * Passed to PatchProxy at the top of each method; when the proxy result is supported, the
     * method returns early, with that result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listeners notified of state and value changes.
     */
    CopyOnWriteArrayList<AnimatorListener> mListeners = null;

    /**
     * Whether the animation is currently paused.
     */
    boolean mPaused = false;

    /**
     * The time at which the paused state was entered. This information is needed in between
     * calls of pause()/resume(), when starting time is adjusted in doAnimationFrame(),
     * to account for the time paused.
     */
    private long mPauseTime;

    /**
     * The frame time after which a delayed repeat may continue.
     */
    private long mRepeatRequestTime;

    /**
     * Frame time the animation counts from, or -1 before the first frame after start() and after
     * the animation ends. Start delay, pauses, seeks, reversal and repeat delay all move it.
     */
    long mStartTime = -1;

    /**
     * The fraction of the animation to skip to, set through setCurrentFraction() while the
     * animation is not being pulsed yet. -1 when no fraction is set.
     */
    float mSeekFraction = -1;

    /**
     * Set by resume() so the next frame can shift mStartTime by the paused span; the frame clears
     * it again.
     */
    private boolean mResumed = false;

    /**
     * The overall fraction will always be from 0 to the number of repeats. The current fraction
     * will be just from 0 to 1. So instead of fraction running from 0 to 3 (fraction will be
     * reset back to 0 after each iteration) it will run from 0 to 1 three times. This value
     * is only set internally.
     */
    private float mOverallFraction = 0f;

    /**
     * The current fraction will be just from 0 to 1. See {@link #mOverallFraction} for more
     * information. This value is only set internally in animateValue().
     */
    private float mCurrentFraction = 0f;


    /**
     * scaledDuration = duration * mScaleDuration
     */
    private float mScaleDuration = 1.0f;

    /**
     * Whether start() has been called and the animation has not ended since.
     */
    private boolean mStarted = false;

    /**
     * Whether the animation is past its start delay and running.
     */
    private boolean mRunning = false;


    /**
     * Whether the listeners have been notified of the start.
     */
    private boolean mStartListenersCalled = false;

    /**
     * Set once the animation has been ended or canceled.
     */
    private boolean mAnimationEndRequested = false;

    /**
     * Set when an iteration boundary is crossed with a positive repeat delay. Frames then return
     * false until mRepeatRequestTime.
     */
    private boolean mRepeatDelayRequested = false;

    /**
     * Duration of the animation in milliseconds.
     */
    private long mDurationDuration = 300;

    /**
     * -1 until a frame is pulsed after start(). isPulsingInternal() reads it, so seeks and
     * reversal move mStartTime directly only once frames flow.
     */
    private long mLastFrameTime = -1;

    /**
     * The most recently calculated value of this animation.
     */
    private float mValue;

    /**
     * The amount of time in ms to delay starting the animation after start() is called
     */
    private long mStartDelay = 0;

    /**
     * The amount of time in ms to delay after the end of an iteration
     */
    private long mRepeatDelay = 0;

    /**
     * The number of times the animation will repeat. The default is 0, which means the animation
     * will play only once; -1 repeats infinitely.
     */
    private int mRepeatCount = 0;

    /**
     * Defines how the animation behaves on reaching the end of the animation: 1 restarts it,
     * 2 plays every other iteration backwards. The default value is 1.
     */
    private int mRepeatMode = 1;

    /**
     * Whether the animation plays backwards.
     */
    private boolean mReversing;

    /**
     * Whether the animator pulses itself. pulseAnimationFrame() only drives it when false.
     */
    private boolean mSelfPulse = true;

    /**
     * Set while startWithoutPulsing() starts the animation.
     */
    private boolean mSuppressSelfPulseRequested = false;

    /**
     * Whether the last animated frame changed the value.
     */
    private boolean mValueUpdated = false;

    /**
     * The time interpolator applied to the fraction; none if null.
     */
    private TimeInterpolator mInterpolator = null;


    /**
     * Change types are 1 started, 2 resumed, 3 repeat, 4 paused, 5 canceled and 6 ended, as this
     * class sends them.
     */
    public interface AnimatorListener {

        /**
         * Sent only when a frame changes the value. newState is the new value and oldState the
         * previous one.
         */
        void onAnimatorUpdated(FloatAnimator animator, float newState, float oldState);

        void onAnimatorChanged(FloatAnimator animator, int changeType);

    }

    /**
     * Key frames the animated value is read from.
     */
    private KeyFrameHolder mValueHolder = null;

    /**
     * Instances come only from of(), so mValueHolder is always set before animateValue() reads it.
     */
    private FloatAnimator() {}

    /**
     * The animator starts with the defaults: 300 ms duration, no start or repeat delay, a single
     * play and repeat mode 1.
     */
    public static FloatAnimator of(float... frames) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frames}, null, changeQuickRedirect, true, 14530);
        if (result.isSupported) {
            return (FloatAnimator) result.result;
        } else {
            FloatAnimator animator = new FloatAnimator();
            animator.mValueHolder = KeyFrameHolder.of(frames);
            return animator;
        }
    }

    /**
     * This method is called with the elapsed fraction of the animation during every
     * animation frame. This function turns the elapsed fraction into an interpolated fraction
     * and then into an animated value (from the key frames). The function is called mostly during
     * animation updates, but it is also called when the <code>end()</code>
     * function is called, to set the final value.
     *
     * @param fraction The elapsed fraction of the animation.
     */
    void animateValue(float fraction) {
        if (PatchProxy.proxy(new Object[]{fraction}, this, changeQuickRedirect, false, 14531).isSupported) {
            return;
        }
        float preValue = mValue;
        TimeInterpolator interpolator = mInterpolator != null ?
                mInterpolator : null;
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        // Holds the interpolated fraction, not the linear one.
        mCurrentFraction = fraction;
        mValue = mValueHolder.getValue(fraction);
        // Exact float comparison, so listeners fire only when the sampled value really differs.
        mValueUpdated = preValue != mValue;
        if (mValueUpdated) notifyListenerValueChanged(mValue, preValue);
    }

    public KeyFrameHolder getFrameHolder() {
        return mValueHolder;
    }

    public float getAnimatedValue() {
        return mValue;
    }

    /**
     * check the value has been updated during the pulse resolution
     *
     * @return true if the value is updated against the previous
     */
    public boolean isAnimatedValueUpdated() {
        return mValueUpdated;
    }


    /**
     * Starts the animation from the beginning. Frames are then driven through
     * doAnimationFrame(long).
     */
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14546).isSupported) {
            return;
        } else start(false);
    }

    /**
     * Plays the animation backwards: flips the direction of a running animation, ends a started
     * one that is not pulsed yet, or starts it in reverse.
     */
    public void reverse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14532).isSupported) return;
        if (isPulsingInternal()) {
            // Mirrors the elapsed time so playback retraces its path from the current point. With
            // 1000 ms scaled and 300 ms played, timeLeft is 700 and the start moves to now - 700,
            // which gives the same value in the flipped direction.
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            long currentPlayTime = currentTime - mStartTime;
            long timeLeft = getScaledDuration() - currentPlayTime;
            mStartTime = currentTime - timeLeft;
            mReversing = !mReversing;
        } else if (mStarted) {
            // Started but not pulsed yet: flip the direction and jump straight to the end value of
            // the new direction.
            mReversing = !mReversing;
            end();
        } else {
            start(true);
        }
    }

    /**
     * This method cancels the animation. Listeners are notified of the start (if not done yet)
     * and the cancel when the animation was started but not running yet, and of the end.
     * After canceling, {@link #getAnimatedValue()} is whatever value the animation last
     * animated before being stopped.
     *
     * @see #isRunning()
     * @see #isStarted()
     * @see AnimatorListener#onAnimatorChanged(FloatAnimator, int)
     */
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14539).isSupported) return;

        // A second cancel, or a cancel after end, does nothing until the animation is started
        // again.
        if (mAnimationEndRequested) {
            return;
        }

        // Only notify if the animation is actually running or has been started and is about
        // to run
        if ((mStarted || mRunning)) {
            // A running animation has already sent its start event. One still in its start delay
            // gets start and then cancel, so a start always precedes the end event.
            if (mListeners != null && !mRunning) {
                if (!mStartListenersCalled) {
                    notifyListenerStateChanged(1); // started
                    mStartListenersCalled = true;
                }
                notifyListenerStateChanged(5); // canceled
            }
        }
        endAnimation();

    }

    /**
     * This method ends the animation, jumping to the end value and notifying the listeners.
     *
     * @see AnimatorListener#onAnimatorChanged(FloatAnimator, int)
     */
    public void end() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14548).isSupported) {
            return;
        }
        // end() before the first frame still initializes state and sends start. Setting mStarted
        // makes endAnimation() send the end event.
        if (!mRunning) {
            // Special case if the animation has not yet started; get it ready for ending
            startAnimation();
            mStarted = true;
        }
        // The final value sits at fraction 0 when the last iteration plays backward. With repeat
        // mode 2 and repeat count 1, iteration 1 is backward, so end() lands on 0.
        animateValue(shouldPlayBackward(mRepeatCount, mReversing) ? 0 : 1);
        endAnimation();
    }

    /**
     * Resume the Animation
     *
     * @see #pause()
     */
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14553).isSupported) {
            return;
        }
        if (mPaused && !mResumed) {
            mResumed = true;
            // mPauseTime stays -1 until a frame arrives while paused. A resume before any paused
            // frame therefore needs no time offset.
            if (mPauseTime > 0) {
                resumeAnimatorLoop();
            }
        }
        // Although resume() is only valid when pause() has been called, the name of the
        // function doesn't guarantee that. Further, it's not clear how to respond. So just
        // silently do nothing in the case where the animation is not currently paused.
        if (mPaused) {
            mPaused = false;
            notifyListenerStateChanged(2); // resumed
        }
    }

    /**
     * Pause the animation if it's started.
     *
     * @see #resume()
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14536).isSupported) {
            return;
        }
        boolean previouslyPaused = mPaused;
        // Only a started, not yet paused animation pauses and notifies. Otherwise the call does
        // nothing.
        if (isStarted() && !mPaused) {
            mPaused = true;
            notifyListenerStateChanged(4); // paused
        }
        if (!previouslyPaused && mPaused) {
            // -1 means no paused frame yet. Every frame that arrives while paused overwrites it
            // with that frame's time.
            mPauseTime = -1;
            mResumed = false;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Drives one frame. Returns true only on the frame that finishes the animation, after ending
     * it. Returns false when not started, paused, in a start or repeat delay, or still running.
     */
    public final boolean doAnimationFrame(long frameTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frameTime}, this, changeQuickRedirect, false, 14541);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (!mStarted) return false;
        if (mStartTime < 0) {
            // A reversed start skips the start delay. A forward start is pushed back by it: frame
            // 1000 with a 200 ms delay gives a start time of 1200.
            mStartTime = mReversing ? frameTime
                    : frameTime + mStartDelay;
        }
        // Handle pause/resume
        if (mPaused) {
            mPauseTime = frameTime;
            pauseAnimatorLoop();
            return false;
        } else if (mResumed) {
            mResumed = false;
            // Shifts the start by the paused span. A paused frame at 5000 and a resumed frame at
            // 5800 move the start time 800 ms later.
            if (mPauseTime > 0) {
                // Offset by the duration that the animation was paused
                mStartTime += (frameTime - mPauseTime);
            }
        }
        if (!mRunning) {
            // If not running, that means the animation is in the start delay phase of
            // a forward running animation.
            if (mStartTime > frameTime && mSeekFraction == -1) {
                // This is when no seek fraction is set during start delay. If developers change
                // the seek fraction during the delay, animation will start from the seeked
                // position right away.
                return false;
            } else {
                // If mSeekFraction is set during start delay, skip the rest of the start delay
                mRunning = true;
                startAnimation();
            }
        } else if (mRepeatDelayRequested) {
            // Wait until the repeat delay has passed, then shift the start time by it
            if (frameTime < mRepeatRequestTime) {
                return false;
            }
            notifyListenerStateChanged(3); // repeat
            // Shifting by the delay makes the next iteration begin where the delay ends instead of
            // jumping ahead by it.
            mStartTime += mRepeatDelay;
            mRepeatDelayRequested = false;
        }
        if (mLastFrameTime < 0) {
            // On the first pulsed frame a pending seek becomes a start time. At 1000 ms scaled,
            // seeking 0.25 at frame 5000 gives a start of 4750.
            if (mSeekFraction >= 0) {
                mStartTime = frameTime - (long)(getScaledDuration() * mSeekFraction);
                mSeekFraction = -1;
            }
        }
        // From here on isPulsingInternal() is true until the animation ends or starts again.
        mLastFrameTime = frameTime;

        // The frame time might be before the start time during the first frame of
        // an animation.  The "current time" must always be on or after the start
        // time to avoid animating frames at negative time intervals.
        final long currentTime = Math.max(frameTime, mStartTime);
        boolean finished = animateBasedOnTime(currentTime);
        if (finished) {
            endAnimation();
        }
        return finished;
    }

    public float getAnimatedFraction() {
        return mCurrentFraction;
    }

    /**
     * Non-positive scales are ignored and the previous scale stays. A 300 ms duration at scale 1.5
     * plays for 450 ms.
     */
    public void setScaleDuration(float scale) {
        if (scale > 0f) mScaleDuration = scale;
    }

    public long getCurrentPlayTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14550);
        if (result.isSupported) {
            return (long) result.result;
        }
        // Zero only when the animation is neither started nor holding a pending seek.
        if (!mStarted && mSeekFraction < 0) {
            return 0;
        }
        return mSeekFraction >= 0 ? (long)(getScaledDuration() * mSeekFraction) :
                AnimationUtils.currentAnimationTimeMillis() - mStartTime;
    }

    public long getDuration() {
        return mDurationDuration;
    }

    /**
     * Truncates toward zero: 300 ms at scale 0.333 gives 99 ms.
     */
    public long getScaledDuration() {
        return (long) (mDurationDuration * mScaleDuration);
    }

    public long getStartDelay() {
        return mStartDelay;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    public TimeInterpolator getInterpolator() {
        return mInterpolator;
    }

    /**
     * Skip to the corresponding progress fraction for the current animation and animate the
     * value at it.
     * <p>
     * 1. If a animation is being pulsed, its start time is moved directly.
     * 2. Otherwise the fraction is kept and applied once the animation is pulsed.
     * </p>
     * @param frame
     * @see #setCurrentPlayTime(long)
     */
    public void setCurrentFraction(float frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 14537).isSupported) {
            return;
        }
        // Clamped to [0, repeatCount + 1], with no upper bound for infinite repeats. With repeat
        // count 1, 2.5 becomes 2.
        frame = clampFraction(frame);
        if (isPulsingInternal()) {
            // Seeks by moving the start back. At 1000 ms scaled, fraction 0.4 puts the start 400
            // ms before now.
            long seekTime = (long)(getScaledDuration() * frame);
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            // Only modify the start time when the animation is running. Seek fraction will ensure
            // non-running animations skip to the correct start time.
            mStartTime = currentTime - seekTime;
        } else {
            // If the animation loop hasn't started, or during start delay, the startTime will be
            // adjusted once the delay has passed based on seek fraction.
            mSeekFraction = frame;
        }
        // The value is sampled right away either way, so getAnimatedValue() reflects the seek
        // before the next frame.
        mOverallFraction = frame;
        final float currentIterationFraction = getCurrentIterationFraction(frame, mReversing);
        animateValue(currentIterationFraction);
    }

    public FloatAnimator setStartDelay(long startDelay) {
        // Clamp to a minimum value of 0
        mStartDelay = startDelay < 0 ? 0 : startDelay;
        return this;
    }

    public FloatAnimator setRepeatDelay(long newDelay) {
        mRepeatDelay = newDelay;
        return this;
    }

    public FloatAnimator setRepeatCount(int value) {
        mRepeatCount = value;
        return this;
    }

    public FloatAnimator setRepeatMode(int value) {
        mRepeatMode = value;
        return this;
    }

    public FloatAnimator setInterpolator(TimeInterpolator value) {
        mInterpolator = value;
        return this;
    }

    /**
     * Sets the length of the animation.
     *
     * @param duration The length of the animation, in milliseconds.
     * @return FloatAnimator The object called on.
     */
    public FloatAnimator setDuration(long duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 14552);
        if (result.isSupported) {
            return (FloatAnimator) result.result;
        }
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    duration);
        }
        mDurationDuration = duration;
        return this;
    }

    /**
     * Adds a listener to the set of listeners that are sent events through the life of an
     * animation, such as start, repeat, and end.
     *
     * @param listener the listener to be added to the current set of listeners for this animation.
     */
    public void addListener(AnimatorListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14533).isSupported) {
            return;
        }
        // The list is created lazily and dropped when it empties, so null always means no
        // listeners.
        if (mListeners == null) {
            // Copy-on-write lets a listener add or remove listeners during a notification without
            // disturbing the loop in progress.
            mListeners = new CopyOnWriteArrayList<AnimatorListener>();
        }
        mListeners.add(listener);
    }

    /**
     * Removes a listener from the set listening to this animation.
     *
     * @param listener the listener to be removed from the current set of listeners for this
     *                 animation.
     */
    public void removeListener(AnimatorListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14544).isSupported) {
            return;
        }
        if (mListeners == null) {
            return;
        }
        mListeners.remove(listener);
        if (mListeners.size() == 0) {
            mListeners = null;
        }
    }

    public void removeAllListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14555).isSupported) {
            return;
        }
        if (mListeners != null) {
            mListeners.clear();
            mListeners = null;
        }
    }

    /**
     * Skip the animation to the fraction matching {@param playTime} milliseconds of the scaled
     * duration. A zero duration skips to the end.
     *
     * @param playTime
     */
    public void setCurrentPlayTime(long playTime) {
        if (PatchProxy.proxy(new Object[]{playTime}, this, changeQuickRedirect, false, 14540).isSupported) return;

        final long duration = getScaledDuration();
        // A zero scaled duration maps any play time to 1, the end. 250 ms of 1000 gives 0.25.
        float fraction = duration > 0 ? (float)playTime / duration : 1;
        setCurrentFraction(fraction);
    }

    /**
     * Computes the overall fraction for the given time, handles repeats and animates the value
     * for the current iteration.
     *
     * @param currentTime The current frame time, greater than or equal to start time.
     * @return true if the animation's duration, including any repetitions due to
     * <code>repeatCount</code> has been reached.
     */
    boolean animateBasedOnTime(long currentTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentTime}, this, changeQuickRedirect, false, 14551);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        boolean done = false;
        if (mRunning) {
            final long scaledDuration = getScaledDuration();
            // Elapsed time over scaled duration gives the overall fraction across iterations. 2500
            // ms into 1000 ms iterations is 2.5, the middle of the third.
            final float fraction = scaledDuration > 0 ? (float)(currentTime - mStartTime) / scaledDuration : 1f;
            final float lastFraction = mOverallFraction;
            // A boundary was crossed when the integer part grows since the last frame, for example
            // 0.98 to 1.02.
            final boolean newIteration = (int)fraction > (int)lastFraction;
            // a repeat count of -1 repeats infinitely
            final boolean lastIterationFinished = (fraction >= mRepeatCount + 1) &&(mRepeatCount != -1);
            if (scaledDuration == 0) {
                // 0 duration animator, ignore the repeat count and skip to the end
                done = true;
            } else if (newIteration && !lastIterationFinished) {
                // Time to repeat
                if (mRepeatDelay > 0) {
                    // Wait for the repeat delay before continuing with the next iteration
                    mRepeatDelayRequested = true;
                    // The overall fraction still advances, so the first frame after the delay does
                    // not count the same boundary again. The value is not resampled on this frame.
                    mRepeatRequestTime = currentTime + mRepeatDelay;
                    mOverallFraction = clampFraction(fraction);
                    return false;
                } else {
                    notifyListenerStateChanged(3); // repeat
                }
            } else if (lastIterationFinished) {
                done = true;
            }
            // Clamping makes the finishing frame sample exactly repeatCount + 1, the last
            // iteration's end.
            mOverallFraction = clampFraction(fraction);
            final float currentIterationFraction =
                    getCurrentIterationFraction(mOverallFraction, mReversing);
            animateValue(currentIterationFraction);
        }
        return done;
    }


    /**
     * Zero-based iteration of an overall fraction. An exact whole number above zero belongs to the
     * iteration it ends, so 2.0 is iteration 1 at its end.
     */
    private int getCurrentIteration(final float fraction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fraction}, this, changeQuickRedirect, false, 14535);
        if (result.isSupported) {
            return (int) result.result;
        }
        float frac = clampFraction(fraction);
        double round = Math.floor(frac);
        if (round == frac && frac > 0) {
            round -= 1;
        }
        return (int) round;
    }

    private float getCurrentIterationFraction(float fraction, boolean reversing) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fraction, (byte) (reversing ? 1 : 0)}, this,
                changeQuickRedirect, false, 14538);
        if (result.isSupported) {
            return (float) result.result;
        }
        fraction = clampFraction(fraction);
        int iteration = getCurrentIteration(fraction);
        // Overall 1.25 in repeat mode 2 is iteration 1 at 0.25, which plays backward as 0.75.
        float currentFraction = fraction - iteration;
        return shouldPlayBackward(iteration, reversing) ? 1f - currentFraction : currentFraction;
    }

    /**
     * Negative fractions become 0. Only finite repeat counts cap the top at repeatCount + 1.
     */
    private float clampFraction(float fraction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fraction}, this, changeQuickRedirect, false, 14547);
        if (result.isSupported) {
            return (float) result.result;
        }
        if (fraction < 0) {
            fraction = 0;
        } else if (mRepeatCount != -1) {
            fraction = Math.min(fraction, (float)(mRepeatCount + 1));
        }
        return fraction;
    }

    /**
     * return true if a particular iteration needs to play in reverse, based on the repeat
     * mode and the reversing flag.
     */
    private boolean shouldPlayBackward(int iteration, boolean reversing) {
        // repeat mode 2 reverses every other iteration
        if (iteration > 0 && mRepeatMode == 2 &&
                (iteration < (mRepeatCount + 1) || mRepeatCount == -1)) {
            // if iteration is 1, then even_number_iteration should = false && odd_number_iteration should = true,
            // to align with the forward behavior.
            return reversing ? (iteration % 2 == 0) : (iteration % 2 != 0);
        }
        // Iteration 0, and every iteration in repeat mode 1, follows the reversing flag alone.
        return reversing;
    }

    /**
     * True once a frame has been pulsed since start(). Seeks and reversal then move mStartTime
     * instead of waiting for the first frame.
     */
    private boolean isPulsingInternal() {
        return mLastFrameTime >= 0;
    }

    private void start(boolean playBackwards) {
        if (PatchProxy.proxy(new Object[]{(byte) (playBackwards ? 1 : 0)}, this, changeQuickRedirect, false,
                14543).isSupported) {
            return;
        }
        mReversing = playBackwards;
        // The pulsing mode is fixed here. startWithoutPulsing() sets the request flag around this
        // call.
        mSelfPulse = !mSuppressSelfPulseRequested;
        if (playBackwards && mSeekFraction != -1) {
            if (mSeekFraction == 0) {
                // Special case for reversing from not yet started; leave seek fraction as 0
            } else if (mRepeatCount == -1) {
                // if repeat infinitely, set the seek fraction assuming only one iteration, and then
                // find the corresponding fraction within a repetition
                float fraction = mSeekFraction;
                // Keeps only the position within one iteration, mirrored: 2.3 becomes 0.7.
                mSeekFraction = 1 - (float) (fraction - Math.floor(fraction));
            } else {
                // The same point measured from the other end: seek 0.3 with repeat count 1 becomes
                // 1.7.
                mSeekFraction = mRepeatCount + 1 - mSeekFraction;
            }
        }
        mStarted = true;
        mPaused = false;
        mRunning = false;
        mAnimationEndRequested = false;
        mRepeatDelayRequested = false;
        // Resets mLastFrameTime when start() is called, so that if the animation was running,
        // calling start() would put the animation in the
        // started-but-not-yet-reached-the-first-frame phase.
        mLastFrameTime = -1;
        mStartTime = -1;
        // With -1 as the previous value, the first animateValue() reports a change unless the key
        // frames yield exactly -1.
        mValue = -1;
        mValueUpdated = false;
        resumeAnimatorLoop();
        // Reversed starts ignore the start delay, matching doAnimationFrame(), where a reversed
        // start time is the frame time itself.
        if (mStartDelay == 0 || mSeekFraction >= 0 || mReversing) {
            // If there's no start delay, init the animation and notify start listeners right away.
            // Otherwise, postpone this until the first frame after the start delay.
            startAnimation();
            if (mSeekFraction == -1) {
                // No seek, start at play time 0, so that an animation with 0 duration skips
                // to the final value immediately.
                setCurrentPlayTime(0);
            } else {
                setCurrentFraction(mSeekFraction);
            }
        }
    }

    // Called internally to initialize various status when animation starts
    private void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14529).isSupported) return;

        mAnimationEndRequested = false;
        mRepeatDelayRequested = false;
        mRunning = true;
        // Reads mSeekFraction before the first frame turns it into a start time and clears it.
        if (mSeekFraction >= 0) {
            mOverallFraction = mSeekFraction;
        } else {
            mOverallFraction = 0f;
        }

        // Ensures one start event per run. endAnimation() clears the flag for the next start.
        if (mListeners != null && !mStartListenersCalled) {
            notifyListenerStateChanged(1); // started
            mStartListenersCalled = true;
        }

    }

    // Called internally to end an animation and notify the listeners.
    private void endAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14545).isSupported) return;

        // Makes ending idempotent, so cancel() followed by end() delivers the end event once.
        if (mAnimationEndRequested) return;

        pauseAnimatorLoop();

        mAnimationEndRequested = true;
        mPaused = false;
        // Captured before the flags are cleared below, since afterwards the end event could not be
        // decided.
        boolean notify = (mStarted || mRunning) && mListeners != null;
        if (notify && !mRunning) {
            if (!mStartListenersCalled) {
                notifyListenerStateChanged(1); // started
                mStartListenersCalled = true;
            }
        }
        mRunning = false;
        mStarted = false;
        mStartListenersCalled = false;
        mLastFrameTime = -1;
        mStartTime = -1;
        if (notify && mListeners != null) {
            notifyListenerStateChanged(6); // ended
        }
        mReversing = false;
    }


    private void pauseAnimatorLoop() {
        if (!mSelfPulse) {
        }
    }

    private void resumeAnimatorLoop() {
    }


    boolean pulseAnimationFrame(long frameTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frameTime}, this, changeQuickRedirect, false, 14534);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Only animators started through startWithoutPulsing() accept external pulses. Self-pulsed
        // ones return false without animating.
        if (mSelfPulse) {
            return false;
        }
        return doAnimationFrame(frameTime);
    }


    void startWithoutPulsing(boolean inReverse) {
        if (PatchProxy.proxy(new Object[]{(byte) (inReverse ? 1 : 0)}, this, changeQuickRedirect, false,
                14554).isSupported) return;

        // Only start() reads this flag. reverse() reaches start() only when not yet started, so
        // otherwise the flag has no effect. It is reset so later starts pulse themselves.
        mSuppressSelfPulseRequested = true;
        if (inReverse) {
            reverse();
        } else {
            start();
        }
        mSuppressSelfPulseRequested = false;
    }

    private void notifyListenerStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 14542).isSupported) return;
        if (mListeners != null && mListeners.size() > 0) {
            // The copy-on-write iterator walks a snapshot, so a listener removed during a callback
            // still gets this event.
            for (FloatAnimator.AnimatorListener send : mListeners) {
                send.onAnimatorChanged(this, state);
            }
        }
    }

    private void notifyListenerValueChanged(float newState, float oldState) {
        if (PatchProxy.proxy(new Object[]{newState, oldState}, this, changeQuickRedirect, false, 14549).isSupported) return;
        if (mListeners != null && mListeners.size() > 0) {
            for (FloatAnimator.AnimatorListener send : mListeners) {
                send.onAnimatorUpdated(this, newState, oldState);
            }
        }

    }


}
