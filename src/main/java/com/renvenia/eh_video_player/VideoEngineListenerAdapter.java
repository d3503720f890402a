/*
 * Implements every VideoEngineListener callback with an empty body. A subclass therefore overrides
 * only the events it needs, and all the others are silently ignored.
 */
package com.renvenia.eh_video_player;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;

/**
 * Public and non-abstract, so it can also be used directly as a listener that does nothing.
 */
public class VideoEngineListenerAdapter implements VideoEngineListener {

  @Override
  public void onPlaybackStateChanged(TTVideoEngine engine, int stateInfo) {

  }

  @Override
  public void onLoadStateChanged(TTVideoEngine engine, int stateInfo) {

  }

  @Override
  public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {

  }

  @Override
  public void onCompletion(TTVideoEngine engine) {

  }

  @Override
  public void onError(com.ss.ttvideoengine.utils.Error error) {

  }

  @Override
  public void onVideoStatusException(int status) {

  }

  @Override
  public void onBufferingUpdate(TTVideoEngine engine, int percent) {

  }

  @Override
  public void onStreamChanged(TTVideoEngine engine, int type) {

  }

  @Override
  public void onPrepared(TTVideoEngine engine) {

  }

  @Override
  public void onRenderStart(TTVideoEngine engine) {

  }

  @Override
  public void onPrepare(TTVideoEngine engine) {

  }

}
