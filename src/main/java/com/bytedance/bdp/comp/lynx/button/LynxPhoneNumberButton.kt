/*
 * A Lynx UI element that turns a click into a "getphonenumber" event. In simple mode the click
 * sends the event at once, with no detail. Otherwise the click passes the shared accept object to
 * the registered ActionCallback, which later calls sendInfo. sendInfo fills the event from a JSON
 * result and hands it to context.h().a. If no callback has been set, a non-simple click does
 * nothing.
 */
package com.bytedance.bdp.comp.lynx.button

import android.content.Context
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import com.zenlafen.tasm.behavior.ui.view.a_2
import org.json.JSONException
import org.json.JSONObject

open class LynxPhoneNumberButton(context: LynxContext) : UISimpleView<a_2?>(
    context
) {
    interface PhoneNumberAccept {
        @Throws(JSONException::class)
        fun sendInfo(detail: JSONObject)
    }

    interface ActionCallback {
        fun onPhoneNumber(accept: PhoneNumberAccept)
    }

    /**
     * A single instance is created per button, so each onPhoneNumber call receives the same
     * object.
     */
    private val accept = object : PhoneNumberAccept {
        @Throws(JSONException::class)
        override fun sendInfo(detail: JSONObject) {
            val event = c_2(sign, "getphonenumber")
            val eventDetail = detail.optJSONObject("detail")
            // A result without a nested "detail" object, such as a failure, carries only errMsg.
            if (eventDetail != null) {
                event.addDetail("iv", eventDetail.getString("iv"))
                event.addDetail(
                    "encryptedData",
                    eventDetail.getString("encryptedData")
                )
            }
            // getString throws JSONException when "errMsg" is missing, so in that case no event is
            // sent.
            event.addDetail("errMsg", detail.getString("errMsg"))
            context.h().a(event)
        }
    }

    private var actionCallback: ActionCallback? = null
    var simple = false

    override fun createView(context: Context): a_2 {
        val view = a_2(context)
        view.setOnClickListener {
            // The simple flag is read on each click, so changing it later takes effect without
            // recreating the view.
            if (simple) {
                // UI simple mode;
                val event = c_2(sign, "getphonenumber")
                lynxContext.h().a(event)
            } else {
                actionCallback?.onPhoneNumber(accept)
            }
        }
        return view
    }

    fun setActionCallback(callback: ActionCallback) {
        actionCallback = callback
    }

    companion object
}
