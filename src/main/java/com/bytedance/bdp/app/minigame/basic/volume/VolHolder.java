package com.bytedance.bdp.app.minigame.basic.volume;

/**
 * One stream's volume: its range, level and step; def keeps the level that a mute saved for the
 * unmute.
 */
class VolHolder {
    final int min;
    final int max;
    int current;
    final int step;
    final int streamType;
    int def;

    VolHolder(int min, int max, int current, int step, int streamType) {
        this.min = min;
        this.max = max;
        this.current = current;
        this.step = step;
        this.streamType = streamType;
        this.def = current;
    }
}
