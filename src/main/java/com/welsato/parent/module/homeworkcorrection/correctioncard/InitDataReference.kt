/*
 * Exposes a fragment's homeworkPageItem as a bound MutablePropertyReference0 whose receiver is the
 * fragment given at construction. Reads and writes reach that property directly unless PatchProxy
 * reports that a patch handles get, set or getOwner. In that case the patch's outcome is used
 * instead.
 */
package com.welsato.parent.module.homeworkcorrection.correctioncard

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's homeworkPageItem property.
class InitDataReference internal constructor(fragment: CorrectionCardWebViewFragment) : MutablePropertyReference0(fragment) {
    /**
     * The field lives at class level, so assigning it affects all references of this class at
     * once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The return type is Any? to satisfy the reference API; without a patch the value is a
     * HomeworkPageItem or null.
     */
    override fun get(): Any? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9056)
        return if (patchRedirect.isSupported) {
            patchRedirect.result
        } else {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem
        }
    }

    /**
     * Takes Any? and narrows it with a nullable cast, so null is allowed but any other type
     * throws.
     */
    override fun set(value: Any?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9057)
        if (!patchRedirect.isSupported) {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem = value as Model_Homework.HomeworkPageItem?
        }
    }

    override fun getOwner(): KDeclarationContainer? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9055)
        // A patch result is cast to KDeclarationContainer?, so a patch must return that type or
        // null.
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
