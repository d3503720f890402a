/*
 * Reports task tab analytics events: each method creates a named event with the app context, adds
 * its fields and flushes it at once. Show and click events carry only the event name, while the
 * per-task events add the task id and group code. Task show and click also send a status under the
 * key task_stats.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.event.EventBuilder

object ScoreTaskEvent {
    fun mpTaskTabShow(bdpAppContext: BdpAppContext) {
        EventBuilder.create("mp_tasktab_show", bdpAppContext, null, null).flush()
    }

    fun mpTaskTabClick(bdpAppContext: BdpAppContext) {
        EventBuilder.create("mp_tasktab_click", bdpAppContext, null, null).flush()
    }

    fun mpTaskTabTaskShow(bdpAppContext: BdpAppContext, taskId: String, groupCode: String, taskStatus: String) {
        EventBuilder.create("mp_tasktab_task_show", bdpAppContext, null, null)
                .put("task_id", taskId)
                .put("task_stats", if (TextUtils.equals(taskStatus, "finished_without_reward")) "receive" else taskStatus)
                .put("task_group_code", groupCode)
                .flush()
    }

    fun mpTaskTabTaskClick(bdpAppContext: BdpAppContext, taskId: String, groupCode: String, taskStatus: String) {
        EventBuilder.create("mp_tasktab_task_click", bdpAppContext, null, null)
                .put("task_id", taskId)
                .put("task_stats", if (TextUtils.equals(taskStatus, "finished_without_reward")) "receive" else taskStatus)
                .put("task_group_code", groupCode)
                .flush()
    }

    /**
     * The finish event carries no status, only the task id and group code.
     */
    fun mpTaskTabTaskFinish(bdpAppContext: BdpAppContext, taskId: String, groupCode: String) {
        EventBuilder.create("mp_tasktab_task_finish", bdpAppContext, null, null)
                .put("task_id", taskId)
                .put("task_group_code", groupCode)
                .flush()
    }
}
