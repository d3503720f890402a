package com.bytedance.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest {

    @Test
    public void publishTravelsBothWaysOverTheChannel() {
        final AtomicReference<String> published = new AtomicReference<>();
        final PublishSubject<Pair<String, Object>> subject = PublishSubject.create();
        NotificationPlugin.setHandler(new NotificationHandler() {
            @Override
            public void publish(String name, Object obj) {
                published.set(name + "=" + obj);
            }

            @Override
            public Subject<Pair<String, Object>> getPublishSubject() {
                return subject;
            }
        });
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        NotificationPlugin.register(new ShimPluginRegistry(engine).registrarFor("notification"));

        // Dart -> native: a publish with no name falls back to "default"
        Map<String, Object> args = new HashMap<>();
        args.put("obj", 7);
        engine.getDartExecutor().handleMessageFromDart("eh.notification_center",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("onPublish", args)), null);
        assertEquals("default=7", published.get());

        // any other method is not implemented: the reply is empty
        final AtomicReference<ByteBuffer> reply = new AtomicReference<>(ByteBuffer.allocate(1));
        engine.getDartExecutor().handleMessageFromDart("eh.notification_center",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("other", null)), reply::set);
        assertNull(reply.get());

        // native -> Dart: a value on the subject is sent to the Dart side on the main thread
        final AtomicReference<MethodCall> toDart = new AtomicReference<>();
        engine.getDartExecutor().setDartMessageHandler("eh.notification_center", (message, r) -> {
            message.rewind();
            toDart.set(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
        });
        subject.onNext(new Pair<>("homework", "done"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onPublish", toDart.get().method);
        assertEquals("homework", toDart.get().argument("name"));
        assertEquals("done", toDart.get().argument("obj"));
    }
}
