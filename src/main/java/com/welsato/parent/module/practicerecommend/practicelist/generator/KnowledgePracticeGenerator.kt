/*
 * Builds a practice-generation request for one knowledge tree and passes it to the service's Rx
 * call, returning the resulting Observable. The tree id defaults to 0, and 0 also makes
 * isGenerateByWrong true. Every method except isGenerateByWrong first checks PatchProxy for a
 * redirect before running its own body.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable

class KnowledgePracticeGenerator(
    private val treeId: Int = 0
) : PracticeGenerator {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun scene(): String? {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 9245, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 9245, arrayOf<Class<*>>(), String::class.java) as String
        }
        // Keeps the scene that PracticeGenerator supplies by default.
        return super.scene()
    }

    override fun requestGeneratePractice(): Observable<PB_Practice.GenPracticeResp> {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 9243, arrayOf<Class<*>>(), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 9243, arrayOf<Class<*>>(), Observable::class.java) as Observable<PB_Practice.GenPracticeResp>
        }
        return PB_Practice.GenPracticeReq().apply {
            // The qualifier is needed because inside apply a bare treeId names the request's own
            // field, which would then be assigned to itself.
            treeId = this@KnowledgePracticeGenerator.treeId
        }.let {
            Pb_Service.genPracticeRxJava(it)
        }
    }


    /**
     * Has no PatchProxy guard. For example, KnowledgePracticeGenerator() has treeId 0 and gives
     * true, and KnowledgePracticeGenerator(5) gives false.
     */
    override val isGenerateByWrong get() = treeId == 0

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 9244, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 9244, arrayOf<Class<*>>(), String::class.java) as String
        }
        // For example, treeId 12 prints as "KnowledgeGenerator(12)".
        return "KnowledgeGenerator($treeId)"
    }
}
