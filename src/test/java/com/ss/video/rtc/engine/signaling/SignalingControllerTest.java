/*
 * Checks SignalingController on its own, with both ends on the EventCenter bus. A posted JOIN
 * control event makes the controller send joinRoom over its socket. The join answer, and the
 * userConnection messages the test pushes in, come back as room and user state events to a
 * subscriber that queues them. Messages from another session must produce no event, and the
 * controller must answer userConnection over the socket.
 */
package com.ss.video.rtc.engine.signaling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ss.video.rtc.base.socket.client.SocketClient;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.engine.event.signaling.OnUserStateChangedEvent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalingControllerTest {

    public static class EngineHandler {
        final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void onRoomState(OnRoomStateChangedEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onUserState(OnUserStateChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void joinAndPushedSignalsReachTheEngineHandler() throws Exception {
        SignalingController signaling = new SignalingController();
        EngineHandler handler = new EngineHandler();
        // Both are registered before the JOIN is posted, so the controller receives the request
        // and the handler receives its answer.
        EventCenter.register(signaling);
        EventCenter.register(handler);
        try {
            signaling.connect();
            EventCenter.post(ChannelControlEvent.builder(ChannelControlEvent.EventType.JOIN)
                    .appId("app").room("room1").user("parent").session("s1").token("t1").build());

            // poll returns null after five seconds, and a null passes the cast, so assertNotNull
            // is what catches a missing answer.
            OnRoomStateChangedEvent joined = (OnRoomStateChangedEvent) handler.events.poll(5, TimeUnit.SECONDS);
            assertNotNull(joined);
            assertEquals(OnRoomStateChangedEvent.EventType.JOIN_SUCCESS, joined.eventType);
            assertEquals("room1", joined.roomId);
            assertEquals("parent", joined.clientId);

            SocketClient socket = SocketClient.opened().get(SocketClient.opened().size() - 1);
            // The first message sent must be the join, with the token from the JOIN event under
            // Authorization in its JSON payload.
            Object[] join = socket.sent.get(0);
            assertEquals("joinRoom", join[0]);
            assertEquals("t1", ((JSONObject) join[1]).getString("Authorization"));

            socket.receive("userConnection", new JSONObject()
                    .put("sessionId", "s1").put("roomId", "room1").put("clientId", "child").put("type", "user").put("timestamp", 1L)
                    .put("attributes", new JSONObject().put("enablevideo", true)));
            // a message of another session is dropped
            socket.receive("userConnection", new JSONObject().put("sessionId", "old").put("clientId", "x"));
            // Only one user event is expected. The 300 ms poll below must return null, which
            // proves the message with session "old" produced nothing.
            OnUserStateChangedEvent connected = (OnUserStateChangedEvent) handler.events.poll(5, TimeUnit.SECONDS);
            assertEquals(OnUserStateChangedEvent.EventType.USER_CONNECT, connected.eventType);
            assertEquals("child", connected.clientId);
            assertEquals(null, handler.events.poll(300, TimeUnit.MILLISECONDS));
            // The controller answers the pushed userConnection with a userConnection-res message
            // on the same socket.
            assertTrue(socket.sent.stream().anyMatch(m -> "userConnection-res".equals(m[0])));
        } finally {
            // EventCenter is static, so the subscribers are removed and the socket is closed even
            // on failure, and later tests don't receive these events.
            EventCenter.unregister(handler);
            EventCenter.unregister(signaling);
            signaling.disconnect();
        }
    }
}
