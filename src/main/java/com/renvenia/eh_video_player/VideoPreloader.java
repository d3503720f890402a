/*
 * Starts preloading a given VideoModel; the plugin's preload command calls it, with PreloadHandler
 * as the default.
 */
package com.renvenia.eh_video_player;

import com.ss.ttvideoengine.model.VideoModel;

public interface VideoPreloader {

  void preload(VideoModel videoModel);

}
