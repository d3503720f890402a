/*
 * Gives a Kotlin reflection handle on the homeworkPageItem of the fragment passed to the
 * constructor, so get and set go straight to that fragment's property. Before get, set or getOwner
 * runs its own body, it calls PatchProxy.proxy with its arguments and this class's redirect.
 */
package com.welsato.parent.module.homeworkcorrection.correctioncard

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's homeworkPageItem property.
class GetAutoCorrectionResultReference internal constructor(fragment: CorrectionCardWebViewFragment) : MutablePropertyReference0(fragment) {
    /**
     * The field is static, so one assigned redirect covers every instance of this reference.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9044)
        // When the patch handles the read, its result is returned as is, with no cast.
        return if (patchRedirect.isSupported) {
            patchRedirect.result
        } else {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem
        }
    }

    override fun set(value: Any?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9045)
        // The value is written only when no patch handles the call; it must be null or a
        // HomeworkPageItem, otherwise the cast throws.
        if (!patchRedirect.isSupported) {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem = value as Model_Homework.HomeworkPageItem?
        }
    }

    /**
     * The declaring class reported for the property is the fragment class itself.
     */
    override fun getOwner(): KDeclarationContainer? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9043)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as KDeclarationContainer?
        } else {
            Reflection.getOrCreateKotlinClass(CorrectionCardWebViewFragment::class.java)
        }
    }

    override fun getName(): String {
        return "homeworkPageItem"
    }

    override fun getSignature(): String {
        return "getHomeworkPageItem()Lcom/welsato/h/model_homework/proto/Model_Homework\$HomeworkPageItem;"
    }
}
