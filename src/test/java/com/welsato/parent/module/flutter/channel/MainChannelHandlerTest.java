/*
 * Sends a tab-change call on the main channel as Dart would, then checks both the reply to Dart
 * and the event pushed onto the app's event bus. A subscriber on the bus subject collects each
 * (name, payload) pair while the call is handled. The subscriber is disposed after the looper
 * drains, so later emissions do not reach the list. The payload is a Bundle carrying both tab
 * names and a clicked flag.
 */
package com.welsato.parent.module.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.welsato.parent.module.flutter.channel.handler.TabSelectionHandler;
import com.welsato.parent.module.flutter.event2.FlutterEventBus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainChannelHandlerTest {

    @Test
    public void tabSelectedFromDartReachesTheHomeScreenBusAndAnswers() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        new MainChannelHandler(engine.getDartExecutor(), new TabSelectionHandler());
        List<Pair<String, Object>> events = new ArrayList<>();
        // The subscription is made before the call so that the event emitted while the call is
        // handled is caught.
        Disposable subscription = FlutterEventBus.INSTANCE.getSubject().subscribe(events::add);

        Map<String, Object> args = new HashMap<>();
        args.put("selected_tab", "mine");
        args.put("previous_selected_tab", "home");
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        engine.getDartExecutor().handleMessageFromDart("main_channel",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("tab_selected_changed", args)), reply::set);
        // Drains whatever the handling posted to the main looper before the reply and the
        // collected events are read.
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();

        // Rewound so decoding starts from the first byte of the reply.
        reply.get().rewind();
        assertEquals(true, StandardMethodCodec.INSTANCE.decodeEnvelope(reply.get()));
        // Exactly one event: a second emission for the same call would fail here.
        assertEquals(1, events.size());
        assertEquals("tab_selected_changed", events.get(0).getFirst());
        Bundle bundle = (Bundle) events.get(0).getSecond();
        assertEquals("mine", bundle.getString("selected_tab"));
        assertEquals("home", bundle.getString("previous_selected_tab"));
        // The flag arrives as true even though the arguments from Dart carried only the two tab
        // names.
        assertEquals(true, bundle.getBoolean("clicked"));
    }
}
