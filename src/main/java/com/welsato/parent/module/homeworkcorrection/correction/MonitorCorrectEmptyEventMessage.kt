/*
 * Returns a fixed log message for the empty-correction event whenever the lambda is invoked.
 */
package com.welsato.parent.module.homeworkcorrection.correction

object MonitorCorrectEmptyEventMessage : () -> String {
    override fun invoke(): String {
        return "CorrectionResultActivity monitorCorrectEmptyEvent"
    }
}
