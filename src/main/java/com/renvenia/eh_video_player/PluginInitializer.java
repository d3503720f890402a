/*
 * Runs one-off setup; the plugin calls it from initOnce, which runs it at most once per plugin
 * instance.
 */
package com.renvenia.eh_video_player;

public interface PluginInitializer {
  void init();
}
