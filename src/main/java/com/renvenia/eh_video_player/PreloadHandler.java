/*
 * Preloads the start of a video by queuing an engine preload task at SuperHigh resolution. The
 * size limit is 500 * 1024 = 512000 bytes.
 */
package com.renvenia.eh_video_player;

import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

class PreloadHandler implements VideoPreloader {

	@Override
	public void preload(VideoModel videoModel) {
		long preloadSize = 500 * 1024;// 500KB
		// addTask is static, so the task goes to the engine's shared preload queue rather than to
		// a particular player.
		TTVideoEngine.addTask(
				new PreloaderVideoModelItem(videoModel, Resolution.SuperHigh, preloadSize, false));

	}
}
