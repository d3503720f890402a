/*
 * Returns the same fixed log string every time it is invoked.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

object MonitorCorrectEmptyEventTag : () -> String {
    override fun invoke(): String {
        return "CorrectionResultActivity monitorCorrectEmptyEvent"
    }
}
