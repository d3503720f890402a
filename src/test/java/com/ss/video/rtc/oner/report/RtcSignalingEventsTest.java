/*
 * Checks two parts of the oner reporting path. Parsing a join reply into an
 * OnRoomStateChangedEvent must keep its streams and their video descriptions. OnerReport calls
 * must become LogReportEvents that reach the handlers registered on OnerEventDispatcher while they
 * are registered, and a config report must not contain the token it was given.
 */
package com.ss.video.rtc.oner.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcSignalingEventsTest {

    /**
     * Collects each LogReportEvent in a plain list, which the test reads right after the calls,
     * without waiting.
     */
    public static class Handler {
        final List<LogReportEvent> reports = new ArrayList<>();

        @Subscribe
        public void onLogReportEvent(LogReportEvent event) {
            reports.add(event);
        }
    }

    @Test
    public void joinReplyParsesAndReportsReachTheRegisteredHandler() throws Exception {
        // With code 0 the reply parses as JOIN_SUCCESS. Each video description's width and height
        // become videoSize, so 640 and 360 give first = 640.
        OnRoomStateChangedEvent joined = OnRoomStateChangedEvent.parse(false, new JSONObject(
                "{\"code\":0,\"roomId\":\"room1\",\"clientId\":\"me\",\"sessionId\":\"s1\",\"streams\":[{"
                        + "\"clientId\":\"teacher\",\"streamId\":\"st1\",\"video\":true,\"attributes\":"
                        + "{\"videoDescriptions\":[{\"maxkbps\":800,\"framerate\":15,\"width\":640,\"height\":360}]}}]}"));
        assertEquals(OnRoomStateChangedEvent.EventType.JOIN_SUCCESS, joined.eventType);
        assertEquals("teacher", joined.streams.get(0).clientId);
        assertEquals(640, (int) joined.streams.get(0).videoDescriptions.get(0).videoSize.first);

        Handler handler = new Handler();
        OnerEventDispatcher.register(handler);
        // The room id is set before the call so that the report carries it as room_id.
        OnerReport.init();
        OnerReport.setRoomId("room1");
        OnerReport.sdkOnerAPICall(0, "ok", "joinChannel");
        // The leaveChannel report is made after unregistering, so a count of exactly one shows
        // that only registered handlers receive reports. Checking the list without waiting means
        // delivery is expected during the call itself.
        OnerEventDispatcher.unregister(handler);
        OnerReport.sdkOnerAPICall(0, "ok", "leaveChannel");

        assertEquals(1, handler.reports.size());
        LogReportEvent report = handler.reports.get(0);
        assertEquals("live_webrtc_monitor_log", report.type);
        assertEquals("joinChannel", report.log.getString("sdk_api_name"));
        assertEquals("room1", report.log.getString("room_id"));
        assertTrue(report.log.getInt("report_id") > 0);
    }

    @Test
    public void configReportDoesNotCarryTheToken() throws Exception {
        Handler handler = new Handler();
        OnerEventDispatcher.register(handler);
        // The method name is used as it stands. The whole log is searched as text, so the token
        // must not appear in any field.
        OnerReport.requsetConfigFormDesicion(-1, "failed", "secret-token", 5);
        OnerEventDispatcher.unregister(handler);

        assertEquals(1, handler.reports.size());
        assertFalse(handler.reports.get(0).log.toString().contains("secret-token"));
    }
}
