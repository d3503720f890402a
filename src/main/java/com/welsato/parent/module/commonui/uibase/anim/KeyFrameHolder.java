package com.welsato.parent.module.commonui.uibase.anim;

/**
 * The key frames of a FloatAnimator, spread evenly over the fraction 0..1; a value between two
 * frames is interpolated linearly. One frame animates from 0 to it. A fraction outside 0..1 (an
 * overshooting interpolator) continues the first or last interval.
 */
public class KeyFrameHolder {
    private final float[] frames;

    private KeyFrameHolder(float[] frames) {
        this.frames = frames;
    }

    public static KeyFrameHolder of(float... frames) {
        if (frames.length == 1) {
            return new KeyFrameHolder(new float[]{0f, frames[0]});
        }
        return new KeyFrameHolder(frames.clone());
    }

    public float getValue(float fraction) {
        int intervals = frames.length - 1;
        float position = fraction * intervals;
        int index = Math.max(0, Math.min(intervals - 1, (int) Math.floor(position)));
        float t = position - index;
        return frames[index] + t * (frames[index + 1] - frames[index]);
    }
}
