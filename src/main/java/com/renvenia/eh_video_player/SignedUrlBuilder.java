package com.renvenia.eh_video_player;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

class SignedUrlBuilder {

  /**
   * The play-info URL of a video: the play path with the video id, and the engine's extra
   * parameters as the query, in name order so the same parameters always give the same URL.
   */
  static String buildSignedUrl(String videoId, Map<String, String> extraInfo) {
    Uri.Builder builder = Uri.parse(ApiUrls.PLAY_PATH + videoId).buildUpon();
    if (extraInfo != null) {
      for (Map.Entry<String, String> entry : new TreeMap<>(extraInfo).entrySet()) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
      }
    }
    return builder.build().toString();
  }
}
