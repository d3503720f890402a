/*
 * Answers a custom message push and forwards the whole payload to EventCenter as a
 * CustomMessageEvent. It neither checks room state nor parses any fields, so no push is rejected
 * at this stage.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.signaling.CustomMessageEvent;

import org.json.JSONObject;

public class CustomMessageListener extends SignalingController.SignalingListener {
    final SignalingController signaling;

    CustomMessageListener(SignalingController signaling, String signalingName) {
        signaling.super(signalingName);
        this.signaling = signaling;
    }

    @Override
    void onSignaling(String signalingName, JSONObject message) {
        signaling.sendResponse(signalingName, message);
        CustomMessageEvent event = new CustomMessageEvent(message);
        EventCenter.post(event);
    }
}
