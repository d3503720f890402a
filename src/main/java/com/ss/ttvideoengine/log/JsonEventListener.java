/*
 * Single-method sink that receives each event as a type string with a JSON payload.
 */
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

/**
 * JsonEvent Listener
 */
public interface JsonEventListener {

    void onJsonEvent(String type, JSONObject json);

}
