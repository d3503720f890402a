/*
 * Empty class that contains a single empty static nested class, Audio.
 */
package com.bytedance.bdp.cpapi.impl.minigame.constant.api;

public class MediaApi {
    public static class Audio {
    }
}
