/*
 * Implements an RxJava Function so it can be passed straight to Observable.map, with apply
 * delegating to convert, which builds a fresh GenPracticeResp from the homework reply.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import com.welsato.h.practice.proto.PB_Practice.GenPracticeUsingHomeworkResp
import io.reactivex.functions.Function

// Converts a homework practice response into the common practice response.
class HomeworkPracticeResponseMapper : Function<GenPracticeUsingHomeworkResp, GenPracticeResp> {
    override fun apply(o: GenPracticeUsingHomeworkResp): GenPracticeResp {
        return convert(o)
    }

    /**
     * Only practiceId, practice, sync and baseResp are carried over, and any other GenPracticeResp
     * field keeps its default.
     */
    fun convert(resp: GenPracticeUsingHomeworkResp): GenPracticeResp {
        return GenPracticeResp().apply {
            this.practiceId = resp.practiceId
            this.practice = resp.practice
            this.sync = resp.sync
            this.baseResp = resp.baseResp
        }
    }

    companion object {
        /**
         * One shared instance is enough because the mapper holds no state.
         */
        val INSTANCE: HomeworkPracticeResponseMapper = HomeworkPracticeResponseMapper()
    }
}
