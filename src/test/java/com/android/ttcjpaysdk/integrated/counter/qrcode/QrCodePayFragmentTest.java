/*
 * Checks that QrCodePayFragment shows the order's amount and name, loads its QR image from a URL,
 * and keeps querying the pay backend until a paid answer arrives and the callback fires. Each test
 * runs two servers: PayBackendStandIn for trade queries, and a loopback HttpServer that answers
 * every path with the same 8×8 PNG. The checkout and confirm responses go into CounterDataHolder
 * before commitNow builds the view, because the assertions read the amount and name at once.
 */
package com.android.ttcjpaysdk.integrated.counter.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse;
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder;
import com.sun.net.httpserver.HttpServer;
import com.welsato.android.h.parent.R;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payserver.PayBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class QrCodePayFragmentTest {
    private PayBackendStandIn backend;
    private HttpServer images;

    @Before
    public void startServers() throws Exception {
        backend = PayBackendStandIn.start();
        System.setProperty("rpc.base.url", backend.baseUrl());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 8×8 bitmap to PNG once; the handler serves these bytes, with their fixed
        // length, for every request.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, read back through getAddress to build the image
        // URL; a backlog of 0 uses the system default.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        images.start();
    }

    @After
    public void stopServers() {
        System.clearProperty("rpc.base.url");
        backend.stop();
        // A delay of 0 stops the image server at once.
        images.stop(0);
    }

    /**
     * Polls done every 50 ms of wall time while advancing the main looper clock by 100 ms, so
     * timed work such as polling runs ahead of real time; millis bounds the wall wait, e.g. 5000
     * allows up to 100 rounds, and the result is a final check of done.
     */
    private static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    @Test
    public void showsTheOrdersCodeAndPollsUntilTheTradeIsPaid() throws Exception {
        CheckoutResponseBean checkout = new CheckoutResponseBean();
        checkout.data.trade_info.amount = 1234;
        checkout.data.trade_info.trade_name = "Lesson pack";
        checkout.data.trade_info.trade_no = "T1";
        CounterDataHolder.setCheckoutResponse(checkout);
        CounterResponse confirm = new CounterResponse();
        confirm.data.pay_params.qrcode_data.image_url =
                "http://127.0.0.1:" + images.getAddress().getPort() + "/code.png";
        CounterDataHolder.setCounterResponse(confirm);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrCodePayFragment fragment = new QrCodePayFragment();
        AtomicBoolean paid = new AtomicBoolean();
        fragment.setCallback(() -> paid.set(true));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView amount = fragment.getView().findViewById(R.id.cj_pay_total_value);
        assertEquals("12.34", amount.getText().toString());
        assertEquals("Lesson pack",
                ((TextView) fragment.getView().findViewById(R.id.cj_pay_product_name)).getText().toString());
        ImageView code = fragment.getView().findViewById(R.id.cj_pay_qrcode_view);
        // The image arrives asynchronously from the local server, so the test allows up to five
        // seconds for a drawable.
        assertTrue(waitFor(() -> code.getDrawable() != null, 5000));

        // the stand-in answers every query "not paid": the page keeps polling
        assertFalse(waitFor(paid::get, 1500));

        // A SUCCESS trade status lets the next poll succeed; up to eight seconds is allowed for
        // the poller to pick it up and fire the callback.
        backend.setAnswerForTest("{\"code\":\"CA0000\",\"data\":{\"trade_info\":{\"status\":\"SUCCESS\"}}}");
        assertTrue(waitFor(paid::get, 8000));
        // Confirms the wrapper created a query poller.
        assertNotNull(fragment.wrapper.getQueryPoller());
    }
}
