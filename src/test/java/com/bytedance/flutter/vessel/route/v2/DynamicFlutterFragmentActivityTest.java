/*
 * Starts a RouteActivity with route, viewToken and params extras, then finds its engine in
 * FlutterEngineManager under the viewToken. It checks that this is the same engine handed to
 * onRegisterPlugins and attached to the activity's FlutterView. With a handler standing in for
 * Dart on the route channel, routeChannelReady makes the activity send pushRoute carrying the
 * route, the params and its unique page name. A finishPage with that name then finishes the
 * activity.
 */
package com.bytedance.flutter.vessel.route.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.bytedance.flutter.vessel.route.RouteAppPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicFlutterFragmentActivityTest {

    /**
     * Public and static so that Robolectric can create it by reflection; it only records the
     * engine it is given for plug-ins.
     */
    public static class RouteActivity extends DynamicFlutterFragmentActivity {
        FlutterEngine registeredEngine;

        @Override
        protected void onRegisterPlugins(FlutterEngine flutterEngine, PluginRegistry registry) {
            registeredEngine = flutterEngine;
        }
    }

    private static void fromDart(FlutterEngine engine, String method, Object args) {
        engine.getDartExecutor().handleMessageFromDart(RouteAppPlugin.CHANNEL_NAME,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), null);
    }

    @Test
    public void opensItsRouteOnTheEngineAndFinishesWhenDartFinishesThePage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("homework_id", 42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)
                .putExtra("route", "/homework/detail")
                .putExtra("viewToken", "homework")
                .putExtra("params", params);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        // Runs the main looper's pending work, so anything the start posts is done before the
        // engine is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The engine is kept under the intent's viewToken value.
        FlutterEngine engine = FlutterEngineManager.getInstance().getEngine("homework");
        assertNotNull(engine);
        assertSame(engine, activity.registeredEngine);
        assertSame(engine, activity.getFlutterView().getAttachedFlutterEngine());

        final List<MethodCall> toDart = new ArrayList<>();
        engine.getDartExecutor().setDartMessageHandler(RouteAppPlugin.CHANNEL_NAME, (message, reply) -> {
            message.rewind();
            toDart.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
        });
        fromDart(engine, "routeChannelReady", null);
        assertEquals("pushRoute", toDart.get(0).method);
        assertEquals("/homework/detail", toDart.get(0).argument("route"));
        assertEquals(params, toDart.get(0).argument("params"));
        // The uniqueName sent with pushRoute is the same name that finishPage below uses to pick
        // this page.
        assertEquals(activity.getUniquePageName(), toDart.get(0).argument("uniqueName"));

        fromDart(engine, "finishPage", Collections.singletonMap("uniqueName", activity.getUniquePageName()));
        assertTrue(activity.isFinishing());
    }
}
