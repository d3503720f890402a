/*
 * Builds a practice-generation request from the five constructor values and sends it through
 * Pb_Service, returning the response as an RxJava Observable. isGenerateByWrong is true exactly
 * when treeId is 0, which is also its default. scene() returns a fixed tag.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable

/**
 * Every parameter defaults to 0, so OnlinePracticeGenerator() sends all-zero fields and reports
 * isGenerateByWrong as true.
 */
class OnlinePracticeGenerator(
    private val treeId: Int = 0,
    private val grade: Int = 0,  // 年级
    private val term: Int = 0,   // 学期
    private val subject: Int = 0, // 科目
    private val edition: Int = 0 // 版本
) : PracticeGenerator {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun requestGeneratePractice(): Observable<PB_Practice.GenPracticeResp> {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13064, arrayOf(), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13064, arrayOf(), Observable::class.java) as Observable<PB_Practice.GenPracticeResp>
        }
        // Each field is copied one-to-one with no validation, so zero values are sent as they are.
        val req = PB_Practice.GenPracticeReq()
        req.treeId = treeId
        req.grade = grade
        req.term = term
        req.subject = subject
        req.edition = edition
        return Pb_Service.genPracticeRxJava(req)
    }

    /**
     * Example: treeId 0 gives true, while treeId 7 gives false.
     */
    override val isGenerateByWrong: Boolean get() {
        return treeId == 0
    }

    override fun scene(): String {
        return "practice_online"
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13065, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13065, arrayOf(), String::class.java) as String
        }
        // Only treeId appears in the text, so two generators that differ only in grade or subject
        // print the same string.
        return "OnlinePracticeGenerator($treeId)"
    }
}
