/*
 * Carries an SDK error as a level, an error code and a message, and toString prints all three.
 */
package com.ss.video.rtc.oner.event;

public class SdkErrorEvent {
    /**
     * Both codes start at 0, but the only constructor always overwrites them.
     */
    public int level = 0;
    public int error = 0;
    public String message;

    public SdkErrorEvent(int level, int error, String message) {
        this.level = level;
        this.error = error;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SdkErrorEvent{" +
            "level=" + level +
            ", error=" + error +
            ", message='" + message + '\'' +
            '}';
    }
}
