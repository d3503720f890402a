/*
 * Records a baby deletion tracking event, passing the caller's delete type to the shared log
 * helper with the given handler.
 */
package com.welsato.parent.module.devicesetting.activity

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

class BabyDeleteTracker(private val handler: ITrackHandler) {

    fun logBabyDelete(deleteType: String) {
        log(
            "hardware_baby_delete", handler, "delete_type" to deleteType
        )
    }
}
