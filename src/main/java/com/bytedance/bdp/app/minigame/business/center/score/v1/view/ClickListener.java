/*
 * Callback that CircleCountDownView invokes, with no arguments, on each click.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1.view;

public interface ClickListener {
    void onClick();
}
