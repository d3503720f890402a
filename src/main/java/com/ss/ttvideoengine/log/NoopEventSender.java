/*
 * JsonEventListener that does nothing: isEnabled returns false, and init and onJsonEvent ignore
 * every argument.
 */
package com.ss.ttvideoengine.log;

import android.content.Context;

import org.json.JSONObject;

public class NoopEventSender implements JsonEventListener {

  public static boolean isEnabled() {
    return false;
  }

  public static void init(Context context, String org, String region, String token) {

  }

  @Override public void onJsonEvent(String event, JSONObject json) {

  }
}
