package com.tt.miniapp.component.game;

import android.view.animation.Animation;

/**
 * The transition of a button's update: the animation it plays, and the time into it at which the
 * new look replaces the old.
 */
public class ButtonStyle {
    public final Animation animation;
    public final int duration;

    public ButtonStyle(Animation animation, int duration) {
        this.animation = animation;
        this.duration = duration;
    }
}
