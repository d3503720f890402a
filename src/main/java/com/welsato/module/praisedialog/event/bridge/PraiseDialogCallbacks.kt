/*
 * Adapts the interface a_2 to this app. Events go to the shared EventTransformer. The other
 * overrides return the package name and two fixed true values, and open the feedback page.
 */
package com.welsato.module.praisedialog.event.bridge

import android.content.Context
import com.welsato.common.base.NCAppContext
import com.welsato.module.praisedialog.event.EventTransformer
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import org.json.JSONObject

class PraiseDialogCallbacks(
        private val eventTransformer: EventTransformer
                            ) : com.bytedance.praisedialoglib.b.a_2 {
    /**
     * Null names are dropped and null params become an empty JSONObject, so onEvent never receives
     * null.
     */
    override fun a(eventName: String?, params: JSONObject?) {
        if (eventName != null) {
            eventTransformer.onEvent(eventName, params ?: JSONObject())
        }
    }

    override fun a(): String {
        return NCAppContext.getAppContext().packageName
    }

    override fun b() = true

    override fun c(): Boolean {
        return true
    }

    /**
     * Both arguments are ignored; the feedback page opens only when d.a_2.a() returns a non-null
     * activity, otherwise nothing happens.
     */
    override fun a(context: Context?, from: String?) {
        val activity = com.bytedance.praisedialoglib.d.a_2.a()
        if (activity != null) {
            load(FeedbackService::class.java).openSubmitFeedbackPage(activity, QrID.PRAISE_DIALOG, "praise_dialog")
        }
    }
}
