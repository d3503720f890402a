package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.h.practice.proto.PB_Practice
import io.reactivex.functions.Predicate

/**
 * Responses failing this test are dropped, and the next tick or inbox message fetches again.
 */
object PracticeSuccessFilter : Predicate<PB_Practice.GetPracticeResp> {
    override fun test(t: PB_Practice.GetPracticeResp): Boolean {
        return hasResult(t)
    }

    // A non-zero error code ends polling too; only a successful response without items keeps waiting
    private fun hasResult(resp: PB_Practice.GetPracticeResp): Boolean {
        return resp.baseResp.error.code != 0 || resp.practice.items.isNotEmpty()
    }

}
