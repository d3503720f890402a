/*
 * Times a single photo item search and reports it. startTracking opens a task with a random
 * task_id and a creation time. logResult then sends a photo_item_search event with the elapsed
 * time and a sync flag. All state lives in this one object, so overlapping searches share a task,
 * and logResult does nothing until startTracking has run once.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.Event
import com.welsato.common.track.LogParams
import java.util.UUID

object PhotoSearchTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private var startTime = 0L
    private var started = false
    private var params = LogParams()

    fun startTracking() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20959
            ).isSupported
        ) {
            return
        }
        // A fresh LogParams replaces the old one, so fields from an earlier task do not carry into
        // the new one.
        params = LogParams().apply {
            put("task_id", UUID.randomUUID().toString())
            put("create_timestamp", System.currentTimeMillis().toString())
        }
        startTime = System.currentTimeMillis()
        started = true
    }

    fun logResult(sync: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (sync) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                20958
            ).isSupported
        ) {
            return
        }
        // started is never cleared. Each later logResult logs again under the same task_id, timed
        // from that last start.
        if (!started) {
            return
        }
        params.apply {
            put("duration", (System.currentTimeMillis() - startTime).toString())
            put("sync", if (sync) "1" else "0")
            put("stage_timestamp", System.currentTimeMillis().toString())
        }
        Event.create("photo_item_search")
            .addParams(params)
            .log()
    }
}
