/*
 * Requests a practice built from one homework, then maps the homework-specific reply into the
 * shared GenPracticeResp, so callers of PracticeGenerator handle every source alike.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import com.welsato.h.practice.proto.PB_Practice.GenPracticeUsingHomeworkReq
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable

class HomeworkPracticeGenerator(private val homeworkId: Long) : PracticeGenerator {

    override fun requestGeneratePractice(): Observable<GenPracticeResp> {
        // The qualified this is needed because, inside apply, the bare name homeworkId would refer
        // to the request's own property rather than the constructor value.
        val req = GenPracticeUsingHomeworkReq()
            .apply { this.homeworkId = this@HomeworkPracticeGenerator.homeworkId }
        return Pb_Service.genPracticeUsingHomeworkRxJava(req)
            .map(HomeworkPracticeResponseMapper.INSTANCE)
    }

    override fun toString(): String {
        return "HomeworkGenerator($homeworkId)"
    }

    override val isGenerateByWrong: Boolean
        get() = true
}
