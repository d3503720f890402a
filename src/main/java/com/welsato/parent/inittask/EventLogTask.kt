/*
 * Sets up event logging at startup. EventLogger gets a sender that passes every event to
 * AppLogNewUtils.onEventV3, and on debug-enabled channels event verification is pointed at a host
 * stored by the debug panel.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.welsato.common.base.ChannelUtil
import com.welsato.common.track.EventLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.ss.android.common.applog.EventVerify
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class EventLogTask : BaseTask() {
    override fun run() {
        EventLogger.init(AppLogEventSender.instance)
        // Verification turns on only when debug is enabled and the stored host is not blank, so a
        // blank host leaves it off; the URL is set before verification is enabled.
        if (ChannelUtil.isDebugEnable(TaskPriority.getAppContext())) {
            DebugPanelSharedPs.logViewHost.let {
                if (it.isNotBlank()) {
                    EventVerify.inst().setEventVerifyUrl(it)
                    EventVerify.inst().setEnable(true)
                }
            }
        }
    }

    private class AppLogEventSender : EventLogger.EventSender {
        companion object {
            val instance = AppLogEventSender()
        }

        override fun send(event: String?, args: JSONObject?) {
            AppLogNewUtils.onEventV3(event, args)
        }
    }
}
