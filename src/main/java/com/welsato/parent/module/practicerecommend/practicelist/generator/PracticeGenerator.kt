/*
 * Contract for practice sources: each returns an Observable of GenPracticeResp, a by-wrong flag,
 * and an optional scene that defaults to null.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import io.reactivex.Observable
import java.io.Serializable

interface PracticeGenerator : Serializable {
    val isGenerateByWrong: Boolean
    fun requestGeneratePractice(): Observable<GenPracticeResp>
    fun scene(): String? {
        return null
    }
}
