/*
 * Immutable value that holds a width, height, frame rate and bandwidth, fixed in the constructor
 * and read through getters; no units or range checks are enforced here.
 */
package com.ss.video.rtc.oner.video;

public class OnerVideoPreset {

    private int width;
    private int height;
    private int fps;
    private int bandwidth;

    public OnerVideoPreset(int width, int height, int fps, int bandwidth) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bandwidth = bandwidth;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getFps() {
        return this.fps;
    }

    public int getBandwidth() {
        return this.bandwidth;
    }
}
