/*
 * Default PlayerFactory. Each call builds a new TTVideoEngine, sets two integer options to 1 and
 * requests SuperHigh resolution before returning it.
 */
package com.renvenia.eh_video_player;

import android.content.Context;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

public class TtEngineFactory implements PlayerFactory {
  
  @Override
  public TTVideoEngine createEngine(Context context, String videoId) {
    TTVideoEngine ttPlayer = new TTVideoEngine(context, 0);
  
    ttPlayer.setIntOption(160, 1);
    ttPlayer.setIntOption(329, 1);
    ttPlayer.configResolution(Resolution.SuperHigh);
    
    return ttPlayer;
  }
}
