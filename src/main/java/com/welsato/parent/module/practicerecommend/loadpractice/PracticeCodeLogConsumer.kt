/*
 * Logs each result code from loading an already generated practice under the "practice" tag, and
 * leaves the stream unchanged.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.common.base.log.HLogger
import io.reactivex.functions.Consumer

object PracticeCodeLogConsumer : Consumer<Int> {
    override fun accept(t: Int) {
        logCode(t)
    }

    private fun logCode(code: Int) {
        HLogger.tag("practice").d("LoadPracticePresenter.getPractice code: $code")
    }

}
