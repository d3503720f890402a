/*
 * Declares six empty static nested classes under MediaApi as grouping names, none with fields or
 * methods.
 */
package com.bytedance.bdp.cpapi.impl.constant.api;

public class MediaApi {
    public static class Image {
    }

    public static class Recorder {
    }

    public static class Audio {
    }

    public static class BackgroundAudio {
    }

    public static class Video {
    }

    public static class Doc {
    }
}
