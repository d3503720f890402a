/*
 * Callback pair through which named events report a JSONObject of parameters at their start and at
 * their end.
 */
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public interface JsonEventCallback {

  void onJsonEventStart(String eventName, JSONObject params);

  void onJsonEventEnd(String eventName, JSONObject params);
}
