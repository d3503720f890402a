/*
 * Lets through only inbox messages whose practice id, read as a number, equals the id given at
 * construction.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.common.homework.model.ws.practice.PracticeValue
import io.reactivex.functions.Predicate

class InboxPracticeFilter(private val practiceId: Long) : Predicate<PracticeValue> {
    override fun test(t: PracticeValue): Boolean {
        return matchesPractice(t)
    }

    private fun matchesPractice(value: PracticeValue): Boolean {
        // toLongOrNull gives null for a non-numeric id, so such messages never match and are
        // dropped.
        return value.practiceId.toLongOrNull() == practiceId
    }

}
