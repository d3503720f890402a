package com.ss.video.rtc.oner.video;

/**
 * The layout of a live transcoding that the engine is asked to push; the engines in the build
 * take it without reading it.
 */
public class OnerLiveTranscoding {
}
