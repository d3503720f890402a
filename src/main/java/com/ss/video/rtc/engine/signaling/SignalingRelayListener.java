/*
 * Handles signalingMessageRelay pushes. It replies to the server, parses the payload into a
 * SignalingRelayEvent and posts it; a payload that fails to parse is logged and dropped.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.signaling.SignalingRelayEvent;

import org.json.JSONObject;

public class SignalingRelayListener extends SignalingController.SignalingListener{
        final SignalingController signaling;


        /**
         * The qualified super call supplies the SignalingController instance that the inner
         * SignalingListener needs.
         */
        SignalingRelayListener(SignalingController signaling, String signalingName) {
            signaling.super(signalingName);
            this.signaling = signaling;
        }

        @Override
        void onSignaling(String signalingName, JSONObject message) {
            // The reply comes first, so the server is acknowledged whether or not parsing
            // succeeds.
            signaling.sendResponse(signalingName, message);

            SignalingRelayEvent event = SignalingRelayEvent.parse(message);
            if (event == null) {
                LogUtil.warn("SignalingController",
                        String.format("recv bad signaling:%s message:%s", signalingName, message));
                return;
            }
            EventCenter.post(event);
        }
}
