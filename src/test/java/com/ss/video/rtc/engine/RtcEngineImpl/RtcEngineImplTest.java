/*
 * Drives one RtcEngineImpl through a whole room visit: join, a user pushed in over the signalling
 * socket, a refused second join, and leave. Each engine callback becomes a line of text on a
 * blocking queue, and the test thread reads those lines one at a time in the order they arrive.
 * The socket kept by SocketClient shows which messages the engine sent and lets the test push
 * server messages back in.
 */
package com.ss.video.rtc.engine.RtcEngineImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ss.video.rtc.base.socket.client.SocketClient;
import com.ss.video.rtc.engine.ChannelMediaOptions;
import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own engine joins a room through the signalling, and what happens there reaches the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineImplTest {

    /**
     * Callbacks can arrive on threads other than the test's, so each one is turned into a short
     * string on a blocking queue that the test thread waits on.
     */
    static class Callback extends EngineCallback {
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            events.add("joined " + channel + " as " + uid);
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            events.add("user joined " + uid);
        }

        @Override
        public void onUserEnableVideo(String uid, boolean enabled) {
            events.add("user video " + uid + " " + enabled);
        }

        @Override
        public void onError(int err) {
            events.add("error " + err);
        }

        @Override
        public void onLeaveChannel(RtcStatsData stats) {
            events.add("left");
        }
    }

    /**
     * Waits up to five seconds and returns null on timeout, so a callback that never comes fails
     * the next assertion instead of hanging the test.
     */
    private static String next(Callback callback) throws InterruptedException {
        return callback.events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void joinsThroughTheSignallingAndHearsTheRoom() throws Exception {
        // as on a device, the manifest's INTERNET permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Callback callback = new Callback();
        RtcEngineImpl engine = new RtcEngineImpl(RuntimeEnvironment.getApplication(), "app", callback);
        try {
            // A result of 0 only means the call was accepted. The join success comes later,
            // through the callback.
            assertEquals(0, engine.joinChannel("t1", "room1", new ChannelMediaOptions(), "parent"));
            assertEquals("joined room1 as parent", next(callback));

            // The last entry of SocketClient.opened() is taken as the engine's socket. Each sent
            // entry is an array whose first element is the message name.
            SocketClient socket = SocketClient.opened().get(SocketClient.opened().size() - 1);
            assertTrue(socket.sent.stream().anyMatch(m -> "joinRoom".equals(m[0])));

            // The pushed message uses the session id that StatisticsReport gives, so it matches
            // the engine's own session and is not dropped.
            socket.receive("userConnection", new JSONObject()
                    .put("sessionId", StatisticsReport.getSessionId()).put("roomId", "room1").put("clientId", "child")
                    .put("type", "user").put("timestamp", 1L).put("attributes", new JSONObject().put("enablevideo", true)));
            // One pushed message gives two callbacks. Both polls are checked against both strings,
            // so either order passes.
            String first = next(callback);
            String second = next(callback);
            assertTrue(first + ", " + second, "user joined child".equals(first) || "user joined child".equals(second));
            assertTrue(first + ", " + second, "user video child true".equals(first) || "user video child true".equals(second));

            // a second join while in the room is refused: the app hears the join error
            engine.joinChannel("t1", "room2", new ChannelMediaOptions(), "parent");
            // The return value of the second joinChannel is not checked. The refusal is seen only
            // as onError with -1001.
            assertEquals("error -1001", next(callback));

            engine.leaveChannel();
            assertEquals("left", next(callback));
        } finally {
            // Destroying in finally tears the engine down even when an assertion above fails.
            engine.destroy();
        }
    }
}
