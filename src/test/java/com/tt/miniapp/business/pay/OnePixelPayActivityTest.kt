package com.tt.miniapp.business.pay

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.tt.miniapphost.util.HostActivityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The payment screen, opened as the host opens it with an order and the caller's result receiver:
 * the host's payment answers unpaid, and the caller gets the failure as the last result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnePixelPayActivityTest {
    @Test
    fun aliPayOrderAnswersTheCallerWithTheHostsFailureAndFinishes() {
        var resultCode = -1
        var result: Bundle? = null
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(code: Int, data: Bundle?) {
                resultCode = code
                result = data
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), OnePixelPayActivity::class.java)
            .putExtra("is_wx_mini_pay", false)
            .putExtra("ali_pay_params", "order=1")
            .putExtra(HostActivityUtils.EXTRA_IPC_RESULT_RECEIVER, receiver)

        val activity = Robolectric.buildActivity(OnePixelPayActivity::class.java, intent).create().get()
        ShadowLooper.idleMainLooper()

        assertEquals(1, resultCode)
        assertEquals("result_type_failed", result?.getString("result_type"))
        assertEquals("unpaid", result?.getString("error_msg"))
        assertTrue(activity.isFinishing)
    }
}
