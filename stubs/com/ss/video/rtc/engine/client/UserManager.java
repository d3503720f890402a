// Stand-in for the RTC SDK's user list (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.client;

import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.report.UserStateChangedReportEvent;
import com.ss.video.rtc.engine.event.signaling.OnUserStateChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The room's other users: a user who connects has joined, one who disconnects has left. */
public class UserManager {
    private final Set<String> users = ConcurrentHashMap.newKeySet();

    /** Joining or leaving a room starts with no one else in it. */
    @Subscribe
    public void onChannelChanged(ChannelControlEvent event) {
        users.clear();
    }

    @Subscribe
    public void onUserStateChanged(OnUserStateChangedEvent event) {
        if (event.eventType == OnUserStateChangedEvent.EventType.USER_CONNECT && users.add(event.clientId)) {
            EventCenter.post(new UserStateChangedReportEvent(UserStateChangedReportEvent.EventType.JOIN_IN, event.clientId, event.sessionId));
        } else if (event.eventType == OnUserStateChangedEvent.EventType.USER_DISCONNECT && users.remove(event.clientId)) {
            EventCenter.post(new UserStateChangedReportEvent(UserStateChangedReportEvent.EventType.LEAVE, event.clientId, event.sessionId));
        }
    }
}
