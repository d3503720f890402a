/*
 * Relays engineControlMessage pushes from the server into the engine as EngineControlEvent posts,
 * tagged as coming from the signal server.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.signaling.EngineControlEvent;

import org.json.JSONObject;

public class EngineControlListener extends SignalingController.SignalingListener {
    final SignalingController signaling;

    EngineControlListener(SignalingController signaling, String signalingName) {
        signaling.super(signalingName);
        this.signaling = signaling;
    }

    @Override
    void onSignaling(String signalingName, JSONObject message) {
        signaling.sendResponse(signalingName, message);
        // The reply is sent even outside a room; only the event is gated on IN_ROOM. Control
        // pushes that arrive while IDLE are therefore acknowledged but discarded.
        if (signaling.state != SignalingController.STATE.IN_ROOM) {
            return;
        }
        LogUtil.debug("SignalingController", "onEngineControlMessage : " + message);
        EngineControlEvent event = new EngineControlEvent("engineControlMessage",
                message, "signalserver");
        EventCenter.post(event);
    }
}
