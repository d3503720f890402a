/*
 * Implements FeedbackService with methods that do nothing, so callers can reach the feedback entry
 * points without any effect. Every method first passes its arguments, itself and the shared
 * changeQuickRedirect field to PatchProxy.proxy along with a per-method integer, then returns
 * early if the result reports isSupported. When it does not, the method returns anyway, because no
 * body follows. Two public methods, the five-argument overload taking an Int qrId and
 * submitFeedbackForSearch, are not declared by the interface.
 */
package com.welsato.parent.module.feedback.api

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import org.json.JSONObject

/**
 * 描述:  [FeedbackService] 的空实现
 */
@ClaymoreNoop
class FeedbackServiceNoop : FeedbackService {
    /**
     * Every method in this class passes this field as the redirect argument. It stays null unless
     * something assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    override fun openSubmitFeedbackPage(context: Context, qrId: Int, trackSource: String, originalQueries: String?) {
        if (PatchProxy.proxy(arrayOf(context, qrId, trackSource, originalQueries), this, changeQuickRedirect, false, 17729).isSupported) return
    }

    /**
     * This is not an override, because the interface's five-argument form takes a QrID. Callers
     * can reach this Int variant only through the concrete class type.
     */
    fun openSubmitFeedbackPage(context: Context, qrId: Int, trackSource: String, extraParams: JSONObject?, extraPersistentParams: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(context, qrId, trackSource, extraParams, extraPersistentParams), this, changeQuickRedirect, false, 17723).isSupported) return
    }

    override fun openSubmitFeedbackPage(context: Context, qrId: QrID, trackSource: String, extraParams: JSONObject?, extraPersistentParams: JSONObject?) {
        if (PatchProxy.proxy(arrayOf(context, qrId, trackSource, extraParams, extraPersistentParams), this, changeQuickRedirect, false, 17726).isSupported) return
    }

    override fun openFeedbackHistoryPage(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 17727).isSupported) return
    }

    override fun openFeedbackFaqPage(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 17724).isSupported) return
    }

    fun submitFeedbackForSearch(contents: String) {
        if (PatchProxy.proxy(arrayOf(contents), this, changeQuickRedirect, false, 17725).isSupported) return
    }

    override fun submitFeedback(contents: String, qrId: QrID) {
        if (PatchProxy.proxy(arrayOf(contents, qrId), this, changeQuickRedirect, false, 17728).isSupported) return
    }
}
