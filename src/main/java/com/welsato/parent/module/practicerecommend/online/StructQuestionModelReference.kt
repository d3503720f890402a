/*
 * Exposes OnlinePracticeFragment's structQuestionModel as a Kotlin property reference bound to one
 * fragment instance. get and set read and write that property on the receiver, and getOwner
 * reports the fragment's Kotlin class. Each of the three first asks PatchProxy: get and getOwner
 * then use its result, and set simply returns, when PatchProxy reports the call handled. name and
 * getSignature return fixed strings that must stay in step with the property and its getter.
 */
package com.welsato.parent.module.practicerecommend.online

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.edu.ev.latex.android.data.StructQuestionModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class StructQuestionModelReference(receiver: OnlinePracticeFragment) : MutablePropertyReference0(receiver) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOwner(): KDeclarationContainer = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24168).let {
        if (it.isSupported) it.result as KDeclarationContainer else kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OnlinePracticeFragment::class.java)
    }

    override val name: String get() = "structQuestionModel"

    /**
     * JVM descriptor of the getter: no parameters, returning StructQuestionModel.
     */
    override fun getSignature(): String = "getStructQuestionModel()Lcom/edu/ev/latex/android/data/StructQuestionModel;"

    override fun get(): Any? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24167).let {
        // The cast to OnlinePracticeFragment holds because the constructor accepts only that type
        // as receiver.
        if (it.isSupported) it.result else (receiver as OnlinePracticeFragment).structQuestionModel
    }

    /**
     * A value that is not a StructQuestionModel fails the cast (the property is lateinit, so
     * null fails too).
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 24166).isSupported) {
            return
        }
        (receiver as OnlinePracticeFragment).structQuestionModel = value as StructQuestionModel
    }
}
