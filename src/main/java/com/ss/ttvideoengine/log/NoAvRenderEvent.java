/*
 * Times one span of a render type and turns it into a small JSON record; collect stops an open
 * span, serializes it and files it into the primary or the secondary list by type.
 */
package com.ss.ttvideoengine.log;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class NoAvRenderEvent {

  private final int renderType;

  /**
   * Starts true, so calling stop on a span that was never started returns at once and leaves
   * durationMs at 0.
   */
  private boolean stopped = true;
  /**
   * Set by start to the start wall-clock time and reported under "st"; despite its name it holds
   * the start time, not the stop time.
   */
  private long stopTimeMs;
  private long durationMs;

  public NoAvRenderEvent(int type) {
    this.renderType = type;
  }

  public void start() {
    stopped = false;
    stopTimeMs = System.currentTimeMillis();
  }

  /**
   * The duration is computed only on the first stop after start; for example start at 1000 ms and
   * stop at 1250 ms gives durationMs 250, and later stop calls change nothing.
   */
  public void stop() {
    if (stopped) return;
    stopped = true;

    long now = System.currentTimeMillis();
    durationMs = now - stopTimeMs;
  }

  public boolean isStopped() {
    return stopped;
  }

  /**
   * Type 0 marks the primary render type; every other value counts as secondary.
   */
  public boolean isPrimary() {
    return renderType == 0;
  }

  /**
   * Forces an open span closed first, so the JSON always carries a finished duration, and the
   * event is left stopped afterwards.
   */
  public String toJsonString() {
    if (!isStopped()) {
      TTVideoEngineLog.d("NoAVRenderEvent", "stop before generate json");
      stop();
    }

    return toString();
  }

  /**
   * A null event is ignored, and a null target list drops the JSON without error although it is
   * still logged.
   */
  public static void collect(NoAvRenderEvent event, List<String> secondaryList,
      List<String> primaryList) {
    if (event == null) return;
    String json = event.toJsonString();

    if (event.isPrimary()) {
      if (primaryList != null) {
        primaryList.add(json);
      }
    } else {
      if (secondaryList != null) {
        secondaryList.add(json);
      }
    }

    TTVideoEngineLog.d("NoAVRenderEvent", json);
  }

  /**
   * Produces an object such as {"st":1000,"c":250}; HashMap order means the key order in the
   * output is not fixed.
   */
  @Override public String toString() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    map.put("st", stopTimeMs);
    map.put("c", durationMs);

    return (new JSONObject(map)).toString();
  }
}
