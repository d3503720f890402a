/*
 * Sends method calls to the shared-preference plugin over its channel, the same way the Dart side
 * would, and decodes the replies. The plugin is added to a fresh engine and a string is set
 * through the channel. The value is then read back twice: directly from the app's preferences and
 * through getAll.
 */
package com.bytedance.sharedpreference;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EhSharedPreferencePluginTest {

    /**
     * The reply callback must have run by the time handleMessageFromDart returns. The buffer is
     * rewound to its start before decoding, and decodeEnvelope returns the success value or throws
     * on an error reply.
     */
    private static Object call(FlutterEngine engine, String method, Map<String, Object> args) {
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        engine.getDartExecutor().handleMessageFromDart("eh_shared_preference",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), reply::set);
        reply.get().rewind();
        return StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get());
    }

    @Test
    public void valuesSetFromDartAreStoredAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new EhSharedPreferencePlugin());

        Map<String, Object> args = new HashMap<>();
        args.put("sp_name", "flutter_prefs");
        args.put("key", "flutter.grade");
        args.put("value", "three");
        assertEquals(true, call(engine, "setString", args));

        // Mode 0 is MODE_PRIVATE. Reading the file directly shows that the plugin wrote to the
        // named preferences file given as sp_name.
        assertEquals("three", app.getSharedPreferences("flutter_prefs", 0).getString("flutter.grade", null));
        // The same args map, still holding key and value, is sent with getAll. The reply is a map
        // keyed by preference key.
        Map<?, ?> all = (Map<?, ?>) call(engine, "getAll", args);
        assertEquals("three", all.get("flutter.grade"));
    }
}
