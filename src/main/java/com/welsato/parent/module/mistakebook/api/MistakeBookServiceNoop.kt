/*
 * Empty IMistakeBookService used when no real mistake-book module is bound. Each method only
 * offers its arguments, with numbers boxed into the array, to PatchProxy under its own method
 * number; the proxy result is ignored, so without a redirect in changeQuickRedirect nothing
 * happens and no screen opens.
 */
package com.welsato.parent.module.mistakebook.api

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class MistakeBookServiceNoop : IMistakeBookService {
    override fun startMistakeBookUI(activity: Activity) {
        PatchProxy.proxy(arrayOf<Any>(activity),
            this, changeQuickRedirect, false, 22988)
    }

    override fun startUIForResult(activity: Activity, context: Context, requestCode: Int) {
        PatchProxy.proxy(arrayOf<Any>(activity, context, requestCode),
            this, changeQuickRedirect, false, 22989)
    }

    override fun startMistakeBookUIFromWeeklyReport(
        activity: Activity,
        weeklyId: Long,
        pointId: Long
    ) {
        PatchProxy.proxy(arrayOf<Any>(activity, weeklyId, pointId),
            this, changeQuickRedirect, false, 22990)
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
