/*
 * Creates a TTVideoEngine for a context and video id, used as the pluggable player source.
 */
package com.renvenia.eh_video_player;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public interface PlayerFactory {

  TTVideoEngine createEngine(Context context, String videoId);

}
