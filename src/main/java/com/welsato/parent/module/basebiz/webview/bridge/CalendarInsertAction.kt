/*
 * Creates a calendar event for a web page. invoke logs a "yes" calendar status, asks the shared
 * CalendarHelper to add an event with the stored start, end and alarm times, title and note, and
 * then replies success. All values are fixed at construction, so each call adds one event with the
 * same data.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.calendar.CalendarHelper
import com.welsato.parent.module.basebiz.ext.log

class CalendarInsertAction(
    private val bridgeContext: IBridgeContext,
    private val startTime: Long,
    private val endTime: Long,
    private val alarmTime: Long,
    private val title: String,
    private val note: String
) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12865).isSupported) {
            return
        }
        // The cast yields null when the bridge activity is not a BaseParentActivity, and the log
        // call still runs with that null.
        log("calendar_status", bridgeContext.activity as? BaseParentActivity, "calendar_status" to "yes")
        CalendarHelper.instance.addNewEvent(this.startTime, this.endTime, this.alarmTime, this.title, this.note)
        this.bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
