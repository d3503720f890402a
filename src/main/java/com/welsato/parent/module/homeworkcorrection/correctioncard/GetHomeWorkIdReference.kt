/*
 * Wraps a CorrectionCardWebViewFragment as the bound receiver of a mutable property reference to
 * homeworkPageItem. get, set and getOwner each route through PatchProxy.proxy first. When no patch
 * takes the call, they fall back to direct property access or to the fragment's KClass.
 */
package com.welsato.parent.module.homeworkcorrection.correctioncard

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's homeworkPageItem property.
class GetHomeWorkIdReference internal constructor(fragment: CorrectionCardWebViewFragment) : MutablePropertyReference0(fragment) {
    /**
     * The proxy consults this field in get, set and getOwner.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        // No arguments are passed to the proxy because the read takes none.
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9047)
        return if (patchRedirect.isSupported) {
            patchRedirect.result
        } else {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem
        }
    }

    override fun set(value: Any?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9048)
        // A handled call leaves the property untouched; otherwise a null value is stored as null
        // and a wrong type throws ClassCastException.
        if (!patchRedirect.isSupported) {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem = value as Model_Homework.HomeworkPageItem?
        }
    }

    override fun getOwner(): KDeclarationContainer? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9046)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as KDeclarationContainer?
        } else {
            Reflection.getOrCreateKotlinClass(CorrectionCardWebViewFragment::class.java)
        }
    }

    /**
     * The name is fixed, so the reference reports homeworkPageItem for every receiver instance.
     */
    override fun getName(): String {
        return "homeworkPageItem"
    }

    override fun getSignature(): String {
        return "getHomeworkPageItem()Lcom/welsato/h/model_homework/proto/Model_Homework\$HomeworkPageItem;"
    }
}
