/*
 * Handles onUpdateUserAttributes pushes. It replies to the server, then posts the user state event
 * built by parseUpdate. No room-state check is made, unlike UserConnectionListener.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.signaling.OnUserStateChangedEvent;

import org.json.JSONObject;

public class UpdateUserAttributesListener extends SignalingController.SignalingListener {
    final SignalingController signaling;

    UpdateUserAttributesListener(SignalingController signaling, String signalingName) {
        signaling.super(signalingName);
        this.signaling = signaling;
    }

    @Override
    void onSignaling(String signalingName, JSONObject message) {
        // Sent before parsing, so the server sees a reply for every push of the current session.
        signaling.sendResponse(signalingName, message);
        OnUserStateChangedEvent event = OnUserStateChangedEvent.parseUpdate(message);
        // A null result means the payload was rejected; nothing is posted.
        if (event == null) {
            LogUtil.warn("SignalingController",
                    String.format("recv bad signaling:%s message:%s", signalingName,  message));
            return;
        }
        EventCenter.post(event);
    }
}
