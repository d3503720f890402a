package com.bytedance.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import android.os.Looper;
import com.welsato.parent.module.basebiz.event.heventpool.HEvent;
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener;
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification channel with the handler that the app's start gives it: what the Dart side
 * publishes goes into the app's event pool, and the pool's own events go to the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest {

    @Test
    public void publishTravelsBothWaysBetweenTheChannelAndTheEventPool() {
        final List<String> heard = new ArrayList<>();
        HEventListener listener = new HEventListener() {
            @Override
            public boolean callback(HEvent event) {
                heard.add(event.getName() + "=" + event.getObj() + (event.getFromFlutter() ? " from flutter" : ""));
                return false;
            }
        };
        HEventPool.INSTANCE.addAllEventListener(listener);
        try {
            FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
            NotificationPlugin.register(new ShimPluginRegistry(engine).registrarFor("notification"));
            final AtomicReference<MethodCall> toDart = new AtomicReference<>();
            engine.getDartExecutor().setDartMessageHandler("eh.notification_center", (message, r) -> {
                message.rewind();
                toDart.set(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
            });

            // Dart -> native: a publish with no name falls back to "default", and is not sent back
            Map<String, Object> args = new HashMap<>();
            args.put("obj", 7);
            engine.getDartExecutor().handleMessageFromDart("eh.notification_center",
                    StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("onPublish", args)), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[default=7 from flutter]", heard.toString());
            assertNull(toDart.get());

            // any other method is not implemented: the reply is empty
            final AtomicReference<ByteBuffer> reply = new AtomicReference<>(ByteBuffer.allocate(1));
            engine.getDartExecutor().handleMessageFromDart("eh.notification_center",
                    StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("other", null)), reply::set);
            assertNull(reply.get());

            // native -> Dart: an event of the pool is sent to the Dart side on the main thread
            HEventPool.INSTANCE.publish(new HEvent("homework", "done", false, false));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("onPublish", toDart.get().method);
            assertEquals("homework", toDart.get().argument("name"));
            assertEquals("done", toDart.get().argument("obj"));
        } finally {
            HEventPool.INSTANCE.removeAllEventListener(listener);
        }
    }
}
