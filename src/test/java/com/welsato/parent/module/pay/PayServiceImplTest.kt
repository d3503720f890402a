/*
 * Runs the pay service's cashier flow against a local pay server whose answers each test sets.
 * setUp starts the server, points the rpc.base.url system property at it, builds a host activity
 * and initialises the pay service. tearDown clears the property and stops the server. The pay
 * helper starts a payment, checks that the merchant params reached PayConfig and builds the
 * counter from the intent the host started. It returns the counter together with the event stream.
 * waitUntil alternates advancing the main looper's clock with short real sleeps, so both posted UI
 * work and server replies can progress.
 */
package com.welsato.parent.module.pay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.integrated.counter.activity.CJPayCounterActivity
import com.android.ttcjpaysdk.integrated.counter.qrcode.QrCodePayFragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.pay.api.IPayService
import com.welsato.parent.module.pay.api.callback.CallbackEvent.Event
import com.welsato.parent.module.pay.api.request.CashierRequest
import io.reactivex.observers.TestObserver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payserver.PayBackendStandIn

/**
 * A cashier payment from the pay service opens the payment SDK's counter on the host's request
 * params, and the counter's result, from the pay server's answers, is what the caller gets.
 */
@RunWith(RobolectricTestRunner::class)
class PayServiceImplTest {
    private lateinit var server: PayBackendStandIn
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        server = PayBackendStandIn.start()
        // Set before the pay service is initialised, so its requests reach the local server.
        System.setProperty("rpc.base.url", server.baseUrl())
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        load(IPayService::class.java).init(host.applicationContext)
    }

    @After
    fun tearDown() {
        System.clearProperty("rpc.base.url")
        server.stop()
    }

    /** Pays through the service and opens the counter that it started. */
    private fun pay(): Pair<TestObserver<Event>, CJPayCounterActivity> {
        // Maps each callback to its event so the assertions compare only Event values. The request
        // carries the session id and the merchant params as a JSON string.
        val events = load(IPayService::class.java)
            .payCachier(host, CashierRequest("session-1", "{\"merchant_id\":\"m1\"}"))
            .map { it.event }
            .test()
        // By the time payCachier returns, the JSON string has been parsed into a map on PayConfig.
        assertEquals(mapOf("merchant_id" to "m1"), PayConfig.getInstance().getMerchantParams())
        // Robolectric only records the started intent, so the counter is built from that intent by
        // hand.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(CJPayCounterActivity::class.java.name, opened.component!!.className)
        return events to Robolectric.buildActivity(CJPayCounterActivity::class.java, opened).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Up to 500 rounds of 100 ms looper time plus a 10 ms sleep, which is at most 50 s of
        // looper time and about 5 s of real sleep. On timeout it simply returns, and the following
        // assertions report the failure.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anOrderThatThePayServerDoesNotTakeEndsAsTheCounterCouldNotStart() {
        val (events, counter) = pay()
        // No answer was set, so the server does not take the order. The stream ends with the
        // single failure event, and the counter finishes.
        waitUntil { events.isTerminated }

        events.assertValues(Event.CASHIER_TRIGGER_FAILURE).assertComplete()
        assertTrue(counter.isFinishing)
    }

    @Test
    fun anOrderPaidByQrCodeEndsPaid() {
        // First answer is the order: amount 990, with QR code as both the default and the only pay
        // type.
        server.setAnswerForTest("{\"code\":\"CD0000\",\"data\":{\"trade_info\":{\"amount\":990,"
            + "\"trade_name\":\"Lesson pack\",\"trade_no\":\"T1\"},\"default_ptcode\":\"qrcode\","
            + "\"sorted_ptcodes\":[\"qrcode\"],\"paytype_items\":[{\"ptcode\":\"qrcode\",\"status\":1,"
            + "\"title\":\"Scan to pay\"}]}}")
        val (events, counter) = pay()
        // Once the order has loaded, the counter hides its progress bar, which is the first event.
        waitUntil { events.values().isNotEmpty() }
        events.assertValues(Event.PROGRESS_BAR_HIDE)

        // Second answer gives QR data with an empty image URL, which is enough for confirm to open
        // the QR code fragment.
        server.setAnswerForTest("{\"code\":\"CD0000\",\"data\":{\"pay_params\":{\"qrcode_data\":{\"image_url\":\"\"}}}}")
        counter.findViewById<android.view.View>(R.id.cj_pay_confirm).performClick()
        waitUntil { counter.supportFragmentManager.fragments.any { it is QrCodePayFragment } }
        // Showing the QR code does not end the payment; the stream stays open.
        assertTrue(!events.isTerminated)

        // Third answer reports trade status SUCCESS. The counter picks it up with no further click
        // while waitUntil advances time, so the stream ends with RESULT_SUCCESS.
        server.setAnswerForTest("{\"code\":\"CA0000\",\"data\":{\"trade_info\":{\"status\":\"SUCCESS\"}}}")
        waitUntil { events.isTerminated }
        events.assertValues(Event.PROGRESS_BAR_HIDE, Event.RESULT_SUCCESS).assertComplete()
        assertTrue(counter.isFinishing)
    }
}
