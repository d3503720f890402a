/*
 * Robolectric test of VideoDownloadManager through its Flutter channels. A local HTTP server sends
 * 40000 bytes for /video.mp4 and a 404 for any other path. Messenger records the JSON events sent
 * to downloads/events, and completion waits on it until the complete event for a url arrives. The
 * test checks the completed task's byte count, description and file (named by the url's MD5 and
 * holding all the bytes), that progress events were sent, and the error code of a missing file.
 */
package com.alvabex.xg_base_video_player.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.alvabex.xg_base_video_player.util.Md5Utils;
import com.sun.net.httpserver.HttpServer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.JSONMethodCodec;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloadManagerTest {
    /**
     * Bound to port 0, so the system picks a free port; urls read it back from getAddress.
     */
    private final HttpServer server;
    /**
     * Filled with i cast to byte, a pattern repeating every 256 bytes, so the file length and
     * content come from a known source.
     */
    private final byte[] video = new byte[40000];

    /** Plays the Flutter side: keeps the handlers, and the events that come back. */
    static class Messenger implements BinaryMessenger {
        /**
         * Channels register their handlers here, so the test can send the event channel its listen
         * call.
         */
        final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        final List<Object> events = new ArrayList<>();

        public void send(String channel, ByteBuffer message) { send(channel, message, null); }

        /**
         * Synchronized on the same monitor that completion waits on; notifyAll wakes that wait
         * when an event arrives.
         */
        public synchronized void send(String channel, ByteBuffer message, BinaryReply callback) {
            if ("downloads/events".equals(channel) && message != null) {
                // Rewound so decoding starts at the buffer's beginning, whatever position the
                // sender left.
                message.rewind();
                events.add(JSONMethodCodec.INSTANCE.decodeEnvelope(message));
                notifyAll();
            }
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) { handlers.put(channel, handler); }
    }

    public VideoDownloadManagerTest() throws Exception {
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/video.mp4");
            // A length of -1 sends no body for the 404; a found file has a fixed length of 40000.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? video.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(video);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Scans the recorded events for a downloaderComplete event whose task's first url matches, for
     * up to 30 seconds. wait(200) releases the monitor so send can add events, and it rechecks at
     * least every 200 ms.
     */
    private JSONObject completion(Messenger messenger, String url) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        synchronized (messenger) {
            while (System.currentTimeMillis() < end) {
                for (Object e : messenger.events) {
                    JSONObject event = (JSONObject) e;
                    if ("downloaderComplete".equals(event.optString("event"))
                            && url.equals(event.getJSONObject("task").getJSONArray("urls").getString(0))) {
                        return event;
                    }
                }
                messenger.wait(200);
            }
        }
        // Reached only when the deadline passes without a match.
        throw new AssertionError("no completion for " + url);
    }

    /**
     * Sends one task with a single url, vid and desc. answer starts as "none", so a missing reply
     * also fails the null check. An error reply stores its code.
     */
    private void call(VideoDownloadManager manager, String method, String url) throws Exception {
        JSONArray tasks = new JSONArray().put(new JSONObject().put("type", "url")
                .put("urls", new JSONArray().put(url)).put("vid", "v1").put("desc", "lesson"));
        final Object[] answer = {"none"};
        manager.onMethodCall(new MethodCall(method, tasks), new MethodChannel.Result() {
            public void success(Object result) { answer[0] = result; }
            public void error(String code, String message, Object details) { answer[0] = code; }
            public void notImplemented() { }
        });
        assertEquals(null, answer[0]);
    }

    @Test
    public void downloadsIntoTheCacheWithProgressAndReportsFailure() throws Exception {
        Messenger messenger = new Messenger();
        VideoDownloadManager manager = new VideoDownloadManager(RuntimeEnvironment.getApplication(),
                new EventChannel(messenger, "downloads/events", JSONMethodCodec.INSTANCE), new MethodChannel(messenger, "downloads", JSONMethodCodec.INSTANCE));
        // The listen call makes the event channel start forwarding the manager's events to the
        // messenger; without it, no events are recorded.
        messenger.handlers.get("downloads/events").onMessage(
                JSONMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), reply -> { });

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/video.mp4";
        call(manager, "addTasks", url);
        call(manager, "resumeTasks", url);
        JSONObject done = completion(messenger, url);
        JSONObject task = done.getJSONObject("task");
        // isNull is true whether the error key is absent or holds JSON null.
        assertTrue(done.isNull("error"));
        assertEquals(40000L, task.getLong("bytesReceived"));
        assertEquals("lesson", task.getString("desc"));
        File file = new File(task.getString("localFilePath"));
        assertEquals(Md5Utils.md5(url), file.getName());
        assertEquals(40000L, file.length());
        boolean progress = false;
        for (Object e : messenger.events) {
            progress |= "downloaderWriteData".equals(((JSONObject) e).optString("event"));
        }
        assertTrue(progress);

        String missing = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone.mp4";
        call(manager, "addTasks", missing);
        call(manager, "resumeTasks", missing);
        // The missing path makes the server answer 404, which the event's error carries as its
        // code.
        JSONObject error = completion(messenger, missing).getJSONObject("error");
        assertEquals(404, error.getInt("code"));
    }
}
