/*
 * Handles onUpdateStreamAttributes pushes. It replies to the server, then posts the stream state
 * event that parseUpdateStream builds from the payload.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.signaling.OnStreamStateChangedEvent;

import org.json.JSONObject;

public class UpdateStreamAttributesListener extends SignalingController.SignalingListener {
    final SignalingController signaling;

    UpdateStreamAttributesListener(SignalingController signaling, String signalingName) {
        signaling.super(signalingName);
        this.signaling = signaling;
    }

    @Override
    void onSignaling(String signalingName, JSONObject message) {
        // The reply is sent first, so even a payload that later fails to parse is acknowledged.
        signaling.sendResponse(signalingName, message);

        OnStreamStateChangedEvent event = OnStreamStateChangedEvent.parseUpdateStream(message);
        // A null result from parseUpdateStream stops here with a warning.
        if (event == null) {
            LogUtil.warn("SignalingController", String.format("recv bad signaling:%s message:%s", signalingName, message));
            return;
        }
        EventCenter.post(event);
    }
}
