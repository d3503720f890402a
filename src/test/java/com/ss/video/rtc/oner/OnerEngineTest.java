/*
 * Tests OnerEngine, which asks a service over the signalling socket which underlying engine to use
 * and then forwards the app's calls to it. The getRTCService answer creates the byte RtcEngine,
 * which joins the room. Later calls run on OnerWorkerThread, and the leave signal goes out on
 * OnerSignalingThread. A pushed onUpdateRTCService naming agora releases the byte engine and joins
 * the same room with the agora engine. Passing a provider name to configureEngine also leads to a
 * join. The Handler's latches and fields record the callbacks, and awaitWorker and awaitSignaling
 * act as barriers on the two threads.
 */
package com.ss.video.rtc.oner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.video.rtc.base.socket.client.SocketClient;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.OnerSignalingThread;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnerEngineTest {

    /**
     * Each latch counts down once, on the first matching callback. The plain fields are volatile
     * because callbacks arrive on engine threads and are read on the test thread.
     */
    static class Handler extends OnerEngineHandler {
        final CountDownLatch joined = new CountDownLatch(1);
        final CountDownLatch left = new CountDownLatch(1);
        final CountDownLatch switched = new CountDownLatch(1);
        volatile boolean switchStarted;
        volatile String room;
        volatile String user;

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            room = channel;
            user = uid;
            joined.countDown();
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            left.countDown();
        }

        @Override
        public void onRtcProviderSwitchStart() {
            switchStarted = true;
        }

        @Override
        public void onRtcProviderSwitchSuccess() {
            switched.countDown();
        }
    }

    /**
     * Acts as a barrier. A no-op task is queued behind earlier work, and the test relies on the
     * worker running tasks in submission order, so once it runs the calls made before it have
     * reached the engine.
     */
    private static void awaitWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        OnerWorkerThread.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * The same barrier for the signalling thread, used after the leave so the leaveRoom message is
     * in the socket's sent list before it is read.
     */
    private static void awaitSignaling() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        OnerSignalingThread.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void callRunsOnTheEngineThatTheServiceNames() throws Exception {
        Handler handler = new Handler();
        OnerEngine engine = OnerEngine.create(RuntimeEnvironment.getApplication(), "app1", handler);
        engine.configureEngine("tok", "room1", "parent1");
        engine.joinChannel("");

        // The service's answer to getRTCService makes the byte engine, which joins the room.
        assertTrue(handler.joined.await(5, TimeUnit.SECONDS));
        assertEquals("room1", handler.room);
        assertEquals("parent1", handler.user);
        // The test reads the byte engine's public state directly to see that forwarded calls took
        // effect.
        RtcEngine rtc = RtcEngine.instance();
        assertTrue(rtc.inChannel);

        engine.muteLocalAudioStream(true);
        engine.switchCamera();
        // The mute and camera calls are queued on the worker, so the barrier has to run before
        // their effect is checked.
        awaitWorker();
        assertTrue(rtc.localAudioMuted);
        assertFalse(rtc.frontCamera);
        engine.muteLocalAudioStream(false);
        awaitWorker();
        assertFalse(rtc.localAudioMuted);

        engine.leaveChannel();
        assertTrue(handler.left.await(5, TimeUnit.SECONDS));
        assertFalse(rtc.inChannel);
        // the leave signal is sent after the worker's leave, on the signalling thread
        awaitWorker();
        awaitSignaling();

        // The names of all messages sent on the first socket opened. getRTCService must come
        // first, and joinRoom and leaveRoom may come anywhere after it.
        List<Object> signals = new ArrayList<>();
        for (Object[] sent : SocketClient.opened().get(0).sent) {
            signals.add(sent[0]);
        }
        assertEquals("getRTCService", signals.get(0));
        assertTrue(signals.contains("joinRoom"));
        assertTrue(signals.contains("leaveRoom"));
        OnerEngine.destroy();
    }

    @Test
    public void serviceSwitchMovesTheCallToTheAgoraEngine() throws Exception {
        Handler handler = new Handler();
        OnerEngine engine = OnerEngine.create(RuntimeEnvironment.getApplication(), "app1", handler);
        engine.configureEngine("tok", "room2", "parent2");
        engine.joinChannel("");
        assertTrue(handler.joined.await(5, TimeUnit.SECONDS));

        List<SocketClient> open = SocketClient.opened();
        // The switch is pushed on the most recently opened socket, with the same app, room and
        // user under a new token.
        open.get(open.size() - 1).receive("onUpdateRTCService", new JSONObject().put("provider", "agora")
                .put("token", "tok2").put("appID", "app1").put("roomID", "room2").put("userID", "parent2"));

        // The byte engine is released first, then the agora engine joins the same room.
        assertTrue(handler.switched.await(5, TimeUnit.SECONDS));
        // The start flag is set before success is signalled, so it must already be true once the
        // switched latch has opened.
        assertTrue(handler.switchStarted);
        // A null instance shows that the byte engine was released before the agora engine took
        // over.
        assertNull(RtcEngine.instance());
        // The name is fully qualified because the imported RtcEngine is the byte engine.
        io.agora.rtc.RtcEngine agora = io.agora.rtc.RtcEngine.instance();
        assertTrue(agora.inChannel);
        assertEquals("room2", agora.channel);
        assertEquals("parent2", handler.user);
        OnerEngine.destroy();
    }

    @Test
    public void aConfigureThatNamesAKnownProviderJoins() throws Exception {
        Handler handler = new Handler();
        OnerEngine engine = OnerEngine.create(RuntimeEnvironment.getApplication(), "app1", handler);
        // In the four-argument form the last argument names the provider. A known name returns 0,
        // and the later join reaches the room without any service answer being pushed.
        assertEquals(0, engine.configureEngine("tok", "room3", "parent3", "byte"));
        engine.joinChannel("");
        assertTrue(handler.joined.await(5, TimeUnit.SECONDS));
        assertEquals("room3", handler.room);
        OnerEngine.destroy();
    }
}
