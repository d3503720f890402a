/*
 * Drives the rpc plug-in's channel the way Dart would. Each call is encoded with the standard
 * method codec, handed to the engine as a message from Dart, and the reply envelope is decoded
 * into the map under its "result" key. A local back end, rooted in a temporary folder, answers
 * requests with the bytes of files written there and records each request it sees. Its base URL
 * reaches the client through a system property that is set before the engine and plug-ins are
 * created. The test calls startWithConfig before any executeMethod, then checks the status codes,
 * raw bytes and error codes in the answers.
 */
package com.bytedance.flutter.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.RpcServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.GeneratedPluginRegistrant;
import standin.LocalBackend;

/**
 * The Dart side's rpc channel, registered as the app registers its plug-ins: startWithConfig sets
 * the client up, executeMethod sends the request to the back end and answers its raw bytes, or the
 * failure's status with the error map.
 */
@RunWith(RobolectricTestRunner.class)
public class BDFLTRpcPluginTest {
    /**
     * Every call below is sent on this name, so it has to match the name under which the plug-in
     * registers its handler.
     */
    private static final String CHANNEL = "plugins.flutter.io/bdt.rpc";

    /**
     * Gives each test a fresh root, which the back end serves and which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalBackend backend;
    private FlutterEngine engine;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(folder.getRoot().toPath(), 0);
        // The test's startWithConfig passes a different base_url, yet the requests still reach the
        // local back end, so this property decides where they go.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl());
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        GeneratedPluginRegistrant.registerWith(engine, new ShimPluginRegistry(engine));
    }

    @After
    public void tearDown() {
        // System properties are global to the test process, so the URL is cleared before the next
        // test runs.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY);
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String method, Map<String, Object> args) throws InterruptedException {
        // The reply arrives through a callback, possibly after a round trip to the back end, so it
        // is held in an atomic reference that the loop below polls.
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        engine.getDartExecutor().handleMessageFromDart(CHANNEL,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), reply::set);
        // Runs up to 500 rounds of the main looper's pending tasks plus a 10 ms sleep, about 5
        // seconds in all, before the assertion below fails on a missing answer.
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(method + " answered", reply.get());
        // decodeEnvelope reads from the buffer's current position, so the position is reset to the
        // start first; an error envelope would make it throw rather than return.
        reply.get().rewind();
        return (Map<String, Object>) ((Map<String, Object>) StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get())).get("result");
    }

    /**
     * Builds executeMethod arguments. The operation is a dollar sign, a verb and a path, and the
     * body is the JSON {"id":7}, which the back end records after the verb and path.
     */
    private Map<String, Object> method(String operation) {
        Map<String, Object> method = new HashMap<>();
        method.put("operation_type", operation);
        method.put("req_serializer_type", 1);
        method.put("need_common_params", true);
        method.put("header_fields", new HashMap<String, String>());
        Map<String, Object> args = new HashMap<>();
        args.put("method_struct", method);
        args.put("request_data", "{\"id\":7}".getBytes(StandardCharsets.UTF_8));
        return args;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void executeMethodAnswersTheBackEndsBytesOrItsFailure() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("base_url", "https://api.example.invalid");
        Map<String, Object> start = new HashMap<>();
        start.put("configuration_struct", config);
        assertEquals(0, call("startWithConfig", start).get("status_code"));

        // The file's path is the operation's path plus .json, which is how the back end finds the
        // bytes to answer for POST /h_cloud/lesson/list.
        Path file = folder.getRoot().toPath().resolve("h_cloud/lesson/list.json");
        Files.createDirectories(file.getParent());
        byte[] answer = "{\"lessons\":[1,2]}".getBytes(StandardCharsets.UTF_8);
        Files.write(file, answer);
        Map<String, Object> ok = call("executeMethod", method("$POST /h_cloud/lesson/list"));
        assertEquals(0, ok.get("status_code"));
        assertArrayEquals(answer, (byte[]) ok.get("raw_data"));
        // among the start's own requests to the back end
        assertTrue(backend.requests().toString(), backend.requests().contains("POST /h_cloud/lesson/list {\"id\":7}"));

        // no data for the path: the back end's 404 reaches Dart as the status, the error code is serverBusy (2)
        Map<String, Object> missing = call("executeMethod", method("$GET /h_cloud/lesson/none"));
        assertEquals(404, missing.get("status_code"));
        assertEquals(2, ((Map<String, Object>) missing.get("error")).get("code"));

        // an operation word that is no verb: invalidOperationType (3)
        assertEquals(3, call("executeMethod", method("$PUT /h_cloud/lesson/list")).get("status_code"));
        // an operation with no path is answered, as invalidOperationType
        assertEquals(3, call("executeMethod", method("$GET")).get("status_code"));
    }
}
