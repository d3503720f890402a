/*
 * Sends Gson-encoded method calls to the vessel plug-in's channel as if from Dart and reads back
 * the error answers. Before that, setUp registers the plug-in holder on a fresh engine and gives
 * its Flutter bridge the activity and a view. An error answer is a leading 0 byte followed by a
 * JSON array: the first element is the code and the second is a string of JSON details. Other
 * tests check the error dialog's title, copy and close buttons, and that a connectivity broadcast
 * is posted to Dart as a Connectivity.typeChanged call.
 */
package com.bytedance.flutter.vessel.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.flutter.vessel.bridge.extension.error.ErrorInformationDialog;
import com.bytedance.flutter.vessel.host.impl.DefaultConnectivityImpl;
import com.bytedance.flutter.vessel.transbridge.integrete.GsonMessageCodec;
import com.bytedance.flutter.vessel.transbridge.integrete.GsonMethodCodec;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import org.robolectric.shadows.ShadowNetworkInfo;
import static org.robolectric.Shadows.shadowOf;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VesselBridgeTest {
    private Activity activity;
    private FlutterEngine engine;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine = new FlutterEngine(activity);
        ShimPluginRegistry registry = new ShimPluginRegistry(engine);
        VesselPluginHolder.registerWith(registry.registrarFor(VesselPluginHolder.PLUGIN_KEY));
        FrameLayout page = new FrameLayout(activity);
        View flutterView = new View(activity);
        page.addView(flutterView);
        // getVesselPluginHolder finds the holder registered above through the same registry, so
        // this line must follow registerWith; the view is added to a FrameLayout first, so it has
        // a parent when handed over.
        VesselBridgeManager.getVesselPluginHolder(registry).getFlutterBridge().delegate(activity, flutterView);
    }

    private ByteBuffer callFromDart(String method, Object args) {
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        engine.getDartExecutor().handleMessageFromDart(VesselPluginHolder.CHANNEL_NAME,
                GsonMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), reply::set);
        // The reply is read straight after the call, with no looper idling, so the handler must
        // answer synchronously; otherwise reply.get() is null and this line throws.
        reply.get().rewind();
        return reply.get();
    }

    /**
     * Checks that the envelope's first byte is 0, then decodes the bytes after it, through
     * slice(), as a JSON array.
     */
    private static JsonArray errorOf(ByteBuffer envelope) {
        assertEquals(0, envelope.get());
        return (JsonArray) GsonMessageCodec.INSTANCE.decodeMessage(envelope.slice());
    }

    @Test
    public void payCallReachesTheHostsPayServiceAndItsRefusalComesBackThroughTheChannel() {
        // the app's start gave the vessel its pay service, which refuses an order without its data
        JsonArray refused = errorOf(callFromDart("pay", Collections.singletonMap("order_id", "A7")));
        // The second element is itself a string of JSON, so it is parsed again to read code and
        // info.
        JsonObject error = JsonParser.parseString(refused.get(1).getAsString()).getAsJsonObject();
        assertEquals(-2, error.get("code").getAsInt());
        assertEquals("data is null", error.get("info").getAsString());
    }

    @Test
    public void unknownMethodAnswersAnError() {
        // (the start gives the vessel the app's pay and share services, so no bridge lacks its host)
        JsonArray unknown = errorOf(callFromDart("noSuchBridge", null));
        // A method name that no bridge handles is answered with the code string "-1000" as the
        // first element.
        assertEquals("-1000", unknown.get(0).getAsString());
    }

    @Test
    public void errorDialogShowsTheErrorAndCopiesIt() {
        ErrorInformationDialog dialog = new ErrorInformationDialog(activity, "Dart error", "null check failed");
        dialog.show();
        assertEquals("Dart error", ((TextView) dialog.findViewById(com.bytedance.flutter.pack.R.id.title)).getText().toString());
        // The left button copies the title and the message, joined by a newline, and leaves the
        // dialog open; the right button then closes it.
        dialog.findViewById(com.bytedance.flutter.pack.R.id.btn_left).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Dart error\nnull check failed", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.bytedance.flutter.pack.R.id.btn_right).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void networkChangeIsPostedToTheDartSide() {
        final AtomicReference<MethodCall> event = new AtomicReference<>();
        // Stands in for Dart: this handler takes whatever Java sends on the channel, and each
        // message is rewound before it is decoded.
        engine.getDartExecutor().setDartMessageHandler(VesselPluginHolder.CHANNEL_NAME, (message, reply) -> {
            message.rewind();
            event.set(GsonMethodCodec.INSTANCE.decodeMethodCall(message));
        });
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        DefaultConnectivityImpl connectivity = new DefaultConnectivityImpl(activity);
        // With no active network the check reports 2; after a connected Wi-Fi network is set, the
        // vessel posts type 0 to Dart.
        assertEquals(2, connectivity.checkConnectivity());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the main looper delivers the broadcast and anything its receivers post, so the
        // event is set before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Connectivity.typeChanged", event.get().method);
        assertEquals(0, ((JsonObject) event.get().arguments).get("type").getAsInt());
    }
}
