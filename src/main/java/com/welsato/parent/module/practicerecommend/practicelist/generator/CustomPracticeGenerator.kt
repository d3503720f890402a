/*
 * Asks the service to generate a practice with a request whose tree id is 0, and always reports
 * itself as generated by wrong.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeReq
import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable

class CustomPracticeGenerator : PracticeGenerator {

    override fun requestGeneratePractice(): Observable<GenPracticeResp> {
        // No other request field is set before sending.
        val req = GenPracticeReq().apply { treeId = 0 }
        return Pb_Service.genPracticeRxJava(req)
    }

    override val isGenerateByWrong: Boolean
        get() = true

    override fun toString(): String {
        return "CustomPracticeGenerator(0)"
    }
}
