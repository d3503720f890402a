/*
 * Answers onBandwidthAlert pushes with the standard -res reply carrying their messageId and does
 * nothing else with the payload.
 */
package com.ss.video.rtc.engine.signaling;

import org.json.JSONObject;

public class BandwidthAlertListener extends SignalingController.SignalingListener {
    final SignalingController signaling;

    BandwidthAlertListener(SignalingController signaling, String signalingName) {
        signaling.super(signalingName);
        this.signaling = signaling;
    }

    @Override
    void onSignaling(String signalingName, JSONObject message) {
        signaling.sendResponse(signalingName, message);
    }
}
