/*
 * Backs reflective reads and writes of homeworkPageItem on a single fragment instance. A patch
 * redirect can take over get, set or getOwner: each first calls PatchProxy.proxy, and only an
 * unsupported result lets the built-in body touch the fragment.
 */
package com.welsato.parent.module.homeworkcorrection.correctioncard

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's homeworkPageItem property.
class GetQuestionIdReference internal constructor(fragment: CorrectionCardWebViewFragment) : MutablePropertyReference0(fragment) {
    /**
     * JvmField keeps this a plain static field on the class rather than a companion property with
     * accessors.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns whatever the fragment currently holds, so a later set through this reference or
     * directly on the fragment is visible here.
     */
    override fun get(): Any? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9050)
        return if (patchRedirect.isSupported) {
            patchRedirect.result
        } else {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem
        }
    }

    override fun set(value: Any?) {
        // The value is wrapped in a one-element array so the patch receives the same argument that
        // set received.
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9051)
        if (!patchRedirect.isSupported) {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem = value as Model_Homework.HomeworkPageItem?
        }
    }

    override fun getOwner(): KDeclarationContainer? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9049)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as KDeclarationContainer?
        } else {
            // Looked up through Reflection, which yields the KClass for the fragment class.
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
