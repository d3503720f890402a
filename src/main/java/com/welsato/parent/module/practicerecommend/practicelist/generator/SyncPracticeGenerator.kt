/*
 * Sends a caller-built GenPracticeReq unchanged and tags the request with the practice_online
 * scene.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeReq
import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable

class SyncPracticeGenerator(private val genPracticeReq: GenPracticeReq) : PracticeGenerator {

    override fun scene(): String? = "practice_online"

    override fun requestGeneratePractice(): Observable<GenPracticeResp> {
        return Pb_Service.genPracticeRxJava(genPracticeReq)
    }

    override fun toString(): String {
        return "OnlinePracticeGenerator(${genPracticeReq.treeId64})"
    }

    /**
     * True only when treeId64 is 0, so a request with treeId64 5 gives false, whereas the other
     * generators shown here always return true.
     */
    override val isGenerateByWrong: Boolean
        get() = genPracticeReq.treeId64 == 0L
}
