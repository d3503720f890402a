/*
 * Function object that formats the practice id into a log line when invoked.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

class PracticeIdMessage(val practiceId: Long) : () -> String {
    override fun invoke(): String {
        return "OralCalculationPracticeActivity practiceId=$practiceId"
    }
}
