/*
 * Drives the pay APIs through the app context's CpApiService runtime the same way the host does.
 * Each call gets an async executor that stores its callback data in a local variable. Idling the
 * main looper runs the queued work. The intent that the page started is read from the page's
 * shadow. Building OnePixelPayActivity from that intent is the step that makes the payment answer,
 * so the script's answer can only arrive after it. The current activity must be set before the
 * call, because the payment screen is started from that page.
 */
package com.bytedance.bdp.cpapi.impl.handler.pay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.tt.miniapp.business.pay.OnePixelPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pay group as the script calls it, through MiniprogramApiHandlerFetcher: an Alipay order goes
 * through the pay service to the host's payment screen, and the host's payment that the program
 * registers (a stand-in that answers unpaid) reaches the script as the call's failure; WeChat's web
 * payment is not supported.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentApiHandlerTest {

    @Test
    fun anOrderReachesTheHostsPaymentAndComesBackUnpaid() {
        // Each test uses its own app id and launch name, so it gets its own app context.
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt06"), "pay-launch")
        // A fully set-up activity becomes the current page, so the started payment intent can
        // later be read from its shadow.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(page)

        // Stays null until the runtime hands the callback data to the executor below.
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        // The first argument of asyncApiConfig is null; only the executor is used to catch the
        // answer.
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "requestPayment",
            BdpCpApiInvokeParam(SandboxJsonObject("""{"orderInfo":"order=7"}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // Running all queued main-thread work and still finding no answer shows the call is
        // waiting on the payment screen, not failing early.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(answer)

        // the host opens its payment screen with the order
        val payIntent = shadowOf(page).nextStartedActivity
        // The started intent must target OnePixelPayActivity; that intent is then reused to build
        // the screen.
        assertEquals(OnePixelPayActivity::class.java.name, payIntent.component!!.className)
        // Only onCreate is run, with the captured intent; that alone produces the answer once the
        // looper is idled.
        val pay = Robolectric.buildActivity(OnePixelPayActivity::class.java, payIntent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's unpaid result comes back to the script as this failure message.
        assertEquals("requestPayment:fail internal error unpaid", answer!!.toJson().getString("errMsg"))
        // the payment screen closes once it has answered
        assertTrue(pay.isFinishing)

        // This separate holder keeps the second call's answer apart from the first one's.
        var h5: ApiCallbackData? = null
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "requestWXH5Payment",
            BdpCpApiInvokeParam(SandboxJsonObject("{}")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { h5 = it }).build())
        // Even an unsupported call's answer is read only after the looper runs, through the same
        // executor path.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("requestWXH5Payment:fail feature is not supported in app", h5!!.toJson().getString("errMsg"))
    }

    /** A WeChat mini-program payment opens the host's payment screen with the program to pay in. */
    @Test
    fun weChatProgramPaymentReachesTheHostsPayment() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt52"), "tt52-pay-launch")
        // No current activity is set yet, so this first call runs with no page.
        val host = RecordingScriptHost(context)
        val params = """{"userName":"gh_books","path":"pages/pay?order=9","miniprogramType":0}"""
        // With no page, the call returns errNo 10401.
        assertEquals(10401, host.call("requestWXPayment", params).getInt("errNo"))

        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Once the page is set, the same parameters go through the runtime to the payment screen.
        context.setCurrentActivity(page)
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "requestWXPayment",
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        shadowOf(Looper.getMainLooper()).idle()
        val payIntent = shadowOf(page).nextStartedActivity
        // The intent marks this as the mini-program payment and copies userName into user_name and
        // path into path.
        assertEquals(true, payIntent.getBooleanExtra("is_wx_mini_pay", false))
        assertEquals("gh_books", payIntent.getStringExtra("user_name"))
        assertEquals("pages/pay?order=9", payIntent.getStringExtra("path"))
        // Creating the payment screen from the intent is enough to produce the answer; the
        // activity itself is not kept.
        Robolectric.buildActivity(OnePixelPayActivity::class.java, payIntent).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("requestWXPayment:fail internal error unpaid", answer!!.toJson().getString("errMsg"))
    }
}
