/*
 * Logs the baby list screen's show and grade-change events through the handler given at
 * construction, one field each.
 */
package com.welsato.parent.module.babycenter.activity

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The baby list screen's events.
 */
class BabyListHelper(private val handler: ITrackHandler) {

    fun trackBabyList(babyCount: Int) {
        log("baby_list_show", handler, "baby_count" to babyCount)
    }

    fun trackGrade(gradeText: String) {
        log("baby_grade_change", handler, "grade" to gradeText)
    }
}
