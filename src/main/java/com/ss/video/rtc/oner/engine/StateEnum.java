package com.ss.video.rtc.oner.engine;

/**
 * Where an engine stands: idle, configured (its service requested), in a room, or switching to
 * another provider.
 */
public enum StateEnum {
    IDLE,
    CONFIGURE,
    IN_ROOM,
    UPDATE_PROVIDER
}
