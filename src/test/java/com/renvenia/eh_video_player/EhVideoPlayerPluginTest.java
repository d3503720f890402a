/*
 * Exercises the Flutter video player plugin through a real FlutterEngine. Calls are encoded and
 * posted on the plugin's channel as Dart would post them, and the replies are decoded. The plugin
 * is registered through a shim registry and attached to an activity. create returns a textureId
 * that every later call names. A handler on that id's event channel collects decoded events, which
 * the event helper searches. The tests cover play, seek, position, pause and dispose, an answer to
 * playWithStartTime, and a create sent before any activity is attached.
 */
package com.renvenia.eh_video_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.welsato.parent.module.flutter.VideoEngineFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EhVideoPlayerPluginTest {
    /**
     * Decoded event messages from the event channel, kept in arrival order and searched by
     * event().
     */
    private final List<Object> events = new ArrayList<>();
    private FlutterEngine flutter;

    /** Sends a call as the Dart side would and gives back the plugin's answer. */
    private Object call(String channel, String method, Object arguments) {
        // A one-element array lets the reply lambda pass its result out. The reply must arrive
        // before handleMessageFromDart returns, or null comes back. The reply buffer is rewound so
        // the codec reads it from the start.
        final Object[] answer = new Object[1];
        flutter.getDartExecutor().handleMessageFromDart(channel,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)),
                reply -> { if (reply != null) { reply.rewind(); answer[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(reply); } });
        // Null also results when the reply buffer is null or the success result is null.
        return answer[0];
    }

    /** The last event of that name, or null. */
    private Map<?, ?> event(String name) {
        Map<?, ?> found = null;
        // Scans every event and overwrites found on each match, so the last match wins; an event
        // that is not a Map makes the cast throw.
        for (Object e : events) if (name.equals(((Map<?, ?>) e).get("event"))) found = (Map<?, ?>) e;
        return found;
    }

    private Map<String, Object> player(long textureId, Object... pairs) {
        Map<String, Object> args = new HashMap<>();
        args.put("textureId", textureId);
        // Arguments come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when reading the value for the last name.
        for (int i = 0; i < pairs.length; i += 2) args.put((String) pairs[i], pairs[i + 1]);
        return args;
    }

    @Test
    public void playsPausesAndSeeksThroughTheAppsEngine() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        flutter = new FlutterEngine(activity.getApplicationContext());
        EhVideoPlayerPlugin.register(new ShimPluginRegistry(flutter).registrarFor("eh_video_player"));
        // Registration alone gives the plugin no activity; attaching one here comes before any
        // create.
        flutter.getActivityControlSurface().attachToActivity(activity, activity.getLifecycle());
        // the app's start gave the plugin its engine factory
        assertSame(VideoEngineFactory.INSTANCE, EhVideoPlayerPlugin.getPlayerFactory());

        Map<String, Object> create = new HashMap<>();
        create.put("type", "videoModel");
        create.put("videoModel", "{\"video_id\":\"v42\",\"video_duration\":12.5}");
        // The create reply is a map; its textureId names this player in every later call and in
        // its event channel's name.
        long id = ((Number) ((Map<?, ?>) call("eh_video_player", "create", create)).get("textureId")).longValue();

        String eventChannel = "videoPlayer/videoEvents" + id;
        // Installs a handler for messages the plugin sends toward Dart on the event channel; each
        // is decoded as an envelope and kept in order.
        flutter.getDartExecutor().setDartMessageHandler(eventChannel, (message, reply) -> {
            message.rewind();
            events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message));
        });
        // The handler is in place before listen is sent, so it receives the events that follow.
        call(eventChannel, "listen", null);

        call("eh_video_player", "play", player(id));
        // A video_duration of 12.5 seconds is reported in the initialized event as 12500 ms.
        assertEquals(12500, ((Number) event("initialized").get("duration")).intValue());
        assertEquals("playing", event("playbackState").get("state"));

        // seekTo answers true, and position afterwards reports the 5000 ms location.
        assertEquals(true, call("eh_video_player", "seekTo", player(id, "location", 5000)));
        assertEquals(5000, ((Number) call("eh_video_player", "position", player(id))).intValue());

        call("eh_video_player", "pause", player(id));
        assertEquals("paused", event("playbackState").get("state"));

        call("eh_video_player", "dispose", player(id));
        // A play for the disposed id yields null.
        assertEquals(null, call("eh_video_player", "play", player(id)));
    }

    @Test
    public void playingFromAStartTimeAnswersTheCall() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        flutter = new FlutterEngine(activity.getApplicationContext());
        EhVideoPlayerPlugin.register(new ShimPluginRegistry(flutter).registrarFor("eh_video_player"));
        flutter.getActivityControlSurface().attachToActivity(activity, activity.getLifecycle());
        Map<String, Object> create = new HashMap<>();
        create.put("type", "videoModel");
        create.put("videoModel", "{\"video_id\":\"v42\",\"video_duration\":12.5}");
        long id = ((Number) ((Map<?, ?>) call("eh_video_player", "create", create)).get("textureId")).longValue();

        // Only whether a reply arrives is recorded, not what it contains.
        final boolean[] answered = new boolean[1];
        flutter.getDartExecutor().handleMessageFromDart("eh_video_player",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("playWithStartTime", player(id, "location", 3000))),
                reply -> answered[0] = reply != null);
        // The reply must come back before handleMessageFromDart returns, since nothing is idled in
        // between.
        assertTrue(answered[0]);
    }

    @Test
    public void createsThePlayerWhenTheActivityComesBeforeTheLastTry() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        flutter = new FlutterEngine(activity.getApplicationContext());
        // No activity is attached yet; create is sent anyway, and answer is filled whenever the
        // plugin replies.
        EhVideoPlayerPlugin.register(new ShimPluginRegistry(flutter).registrarFor("eh_video_player"));

        Map<String, Object> create = new HashMap<>();
        create.put("type", "videoModel");
        create.put("videoModel", "{\"video_id\":\"v42\",\"video_duration\":12.5}");
        Object[] answer = new Object[1];
        flutter.getDartExecutor().handleMessageFromDart("eh_video_player",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("create", create)),
                reply -> { reply.rewind(); answer[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(reply); });
        // the plugin tries again for about 1.3 s; the activity comes before its last try
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, inside the retry window noted above, the activity attaches.
        flutter.getActivityControlSurface().attachToActivity(activity, activity.getLifecycle());
        // Another second lets the pending retry run with the activity present and send its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A numeric textureId in the late reply shows that create went through.
        assertTrue(((Map<?, ?>) answer[0]).get("textureId") instanceof Number);
    }
}
