package com.welsato.parent.module.homeworkdetail.device.tools

import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult

/**
 * Counts of a device homework result for the result page's toolbar and tracking.
 */
object HomeworkResultTools {
    fun isAutoCorrect(result: LampHomeWorkResult): Boolean = result.hasAutoCorrection()

    fun getRightCount(result: LampHomeWorkResult): Int = result.rightCount()

    fun getDoubtCount(result: LampHomeWorkResult): Int = result.inDoubtCount()

    /**
     * The items still to check on a result that is not sent yet; 0 once it is sent.
     */
    fun getUnsentMarkCount(result: LampHomeWorkResult): Int =
        if (result.hasAlreadyCheck()) 0 else result.searchResult.pages.sumOf { it.needCheckCount() }

    /**
     * While editing, the count shown is that of all items still to check, sent or not.
     */
    fun getDisplayCount(result: LampHomeWorkResult, editing: Boolean): Int =
        if (editing) result.searchResult.pages.sumOf { it.needCheckCount() } else getUnsentMarkCount(result)
}
