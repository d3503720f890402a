package com.welsato.parent.module.bdp.service

import android.app.Activity
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.api.IBdpHostService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The host's methods, registered through the host service and called by name as a mini-app does. */
@RunWith(RobolectricTestRunner::class)
class BdpHostServiceImplTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        load(IBdpHostService::class.java).registerHostMethod()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun call(params: JSONObject): BdpHostMethodResult {
        val latch = CountDownLatch(1)
        var result: BdpHostMethodResult? = null
        BdpHostMethodManager.getInstance().callHostMethodAsync(
            "eh_callHostMethod", BdpHostMethodParams(null, activity, params)
        ) {
            result = it
            latch.countDown()
        }
        assertTrue("no answer", latch.await(5, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun getUserInfoAsksTheMainProcessAndAnswersNoUserWhenNoneIsSignedIn() {
        val result = call(JSONObject().put("method", "getUserInfo").put("extra", JSONObject()))

        assertEquals(1, result.status)
        assertEquals(100, result.responseData.getInt("resCode"))
    }

    @Test
    fun anUnknownOrMissingNativeMethodGetsItsCode() {
        assertEquals(110, call(JSONObject().put("method", "nope")).responseData.getInt("resCode"))
        assertEquals(1, call(JSONObject()).responseData.getInt("resCode"))
    }
}
