package com.welsato.parent.module.homeworkdetail.device

import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult

/**
 * Holds the last loaded device homework result (and its log data) for the page that shows it.
 */
object HomeworkResultCache {
    private var logData: HomeworkLogData? = null
    private var lampResult: LampHomeWorkResult? = null

    fun getLogData(): HomeworkLogData? = logData

    fun getLampResult(): LampHomeWorkResult? = lampResult

    fun saveLampResult(result: LampHomeWorkResult) {
        lampResult = result
    }

    fun clear() {
        logData = null
        lampResult = null
    }
}
