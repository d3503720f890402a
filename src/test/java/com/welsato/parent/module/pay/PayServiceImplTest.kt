package com.welsato.parent.module.pay

import android.app.Activity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.pay.api.IPayService
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.CashierRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayServiceImplTest {

    /** The pay service that the loader finds runs a cashier payment through the payment SDK, which leaves it unpaid: cancelled. */
    @Test
    fun cashierPaymentEndsCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = load(IPayService::class.java)
        service.init(activity.applicationContext)

        val events = service.payCachier(activity, CashierRequest("session-1", "{\"merchant_id\":\"m1\"}")).test()

        assertEquals(CallbackEvent.Event.RESULT_CANCEL, events.values().first().event)
    }
}
