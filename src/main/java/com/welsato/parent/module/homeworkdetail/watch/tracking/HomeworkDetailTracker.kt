/*
 * Sends a homework detail entry event through the given track handler, tagged with the homework id
 * and a fixed status of normal.
 */
package com.welsato.parent.module.homeworkdetail.watch.tracking

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

object HomeworkDetailTracker {
    fun reportDetailEnter(handler: ITrackHandler, homeworkId: String) {
        log(
            "hardware_homework_detail_enter",
            handler,
            "homework_id" to homeworkId,
            "status" to "normal"
        )
    }
}
