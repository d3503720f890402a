/*
 * Builds three endpoint URLs when the class loads by putting a fixed HTTPS origin in front of each
 * path. buildUrl only concatenates strings, so each path must start with a slash.
 */
package com.renvenia.eh_video_player;

public class ApiUrls {
  public static final String PLAY_PATH = buildUrl("/video/play/");
  public static final String OPENAPI_PATH = buildUrl("/video/openapi/v1/");
  public static final String PLAYTOKEN_PATH = buildUrl("/vapp/api/playtoken/v1/");

  public ApiUrls() {
  }

  public static String buildUrl(String path) {
    return "https://ib.video-api.example" + path;
  }
}
