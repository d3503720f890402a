/*
 * Logs each status code from the generate-practice stream under the "practice" tag, together with
 * the generator it was built with, and leaves the stream unchanged.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.practicerecommend.practicelist.generator.PracticeGenerator
import io.reactivex.functions.Consumer

class GenerateLogConsumer(private val generator: PracticeGenerator) : Consumer<Int> {
    override fun accept(t: Int) {
        logGenerated(t)
    }

    private fun logGenerated(code: Int) {
        HLogger.tag("practice")
            .d("LoadPracticePresenter.generateNewPractice code: $code, type: $generator")
    }

}
