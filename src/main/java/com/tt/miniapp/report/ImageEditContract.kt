package com.tt.miniapp.report

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.event.EventBuilder

/**
 * Reports how the host's local phone number and its token were fetched for the app.
 */
object ImageEditContract {
    @JvmStatic
    fun finishLocalPhoneNumber(appContext: BdpAppContext, success: Boolean) =
        report("mp_get_local_phone_number_result", appContext, success)

    @JvmStatic
    fun finishLocalPhoneNumberToken(appContext: BdpAppContext, success: Boolean) =
        report("mp_get_local_phone_number_token_result", appContext, success)

    private fun report(event: String, appContext: BdpAppContext, success: Boolean) {
        EventBuilder.create(event, appContext, null, null).put("result_type", if (success) "success" else "fail").report()
    }
}
