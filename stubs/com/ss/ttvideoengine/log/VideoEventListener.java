// Stand-in for the video engine's event listener (com.ss.ttvideoengine.log): told when play events
// wait to be collected (see VideoEventManager).
package com.ss.ttvideoengine.log;

public interface VideoEventListener {
    void onEvent();

    void onEventV2(String monitorName);
}
