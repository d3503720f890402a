/*
 * Starts the texture route activity with an intent carrying the route "/dictation" and its params.
 * It then stands in for Dart by installing handlers on the activity's engine for the route channel
 * and for flutter/navigation. Dart's routeChannelReady makes the activity send pushRoute with the
 * route and params. A back press goes to Dart as popRoute and leaves the activity running, and
 * finishPage naming the activity's unique page name finishes it. The handlers are set before
 * routeChannelReady is sent, because pushRoute goes out in answer to it.
 */
package com.bytedance.flutter.vessel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterRouteActivityTest {

    /**
     * Sends a method call as if from Dart; the null reply callback means any answer is dropped.
     */
    private static void fromDart(FlutterEngine engine, String method, Object args) {
        engine.getDartExecutor().handleMessageFromDart(RouteAppPlugin.CHANNEL_NAME,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), null);
    }

    @Test
    public void opensTheRoutePopsOnBackAndFinishesFromDart() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade", 3);
        Intent intent = new FlutterRouteIntentBuilder(RuntimeEnvironment.getApplication(), FlutterRouteTextureActivity.class)
                .setRoute("/dictation").setParams(params).build();
        FlutterRouteTextureActivity activity = Robolectric.buildActivity(FlutterRouteTextureActivity.class, intent).setup().get();
        FlutterEngine engine = activity.getFlutterView().getFlutterNativeView().getEngine();

        final List<MethodCall> routeCalls = new ArrayList<>();
        engine.getDartExecutor().setDartMessageHandler(RouteAppPlugin.CHANNEL_NAME, (message, reply) -> {
            message.rewind();
            routeCalls.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
        });
        final List<String> navigation = new ArrayList<>();
        engine.getDartExecutor().setDartMessageHandler("flutter/navigation", (message, reply) -> {
            message.rewind();
            navigation.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message).method);
        });

        fromDart(engine, "routeChannelReady", null);
        assertEquals("pushRoute", routeCalls.get(0).method);
        assertEquals("/dictation", routeCalls.get(0).argument("route"));
        assertEquals(params, routeCalls.get(0).argument("params"));

        // Back is sent to Dart as popRoute instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(Collections.singletonList("popRoute"), navigation);
        assertTrue(!activity.isFinishing());

        // The page to finish is identified by the activity's own unique page name.
        fromDart(engine, "finishPage", Collections.singletonMap("uniqueName", activity.getUniquePageName()));
        assertTrue(activity.isFinishing());
    }
}
