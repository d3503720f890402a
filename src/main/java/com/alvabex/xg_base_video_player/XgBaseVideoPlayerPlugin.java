/*
 * Holds one VodFetcherManager for the whole process.
 */
package com.alvabex.xg_base_video_player;

public class XgBaseVideoPlayerPlugin {
    public static final VodFetcherManager globalVodFetcherManager = new VodFetcherManager();
}
