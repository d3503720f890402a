/*
 * Lets reflection code treat one fragment's homeworkPageItem as a readable, writable property.
 * Each override that touches state or the owner first passes its arguments to PatchProxy.proxy,
 * and a supported result replaces the default behaviour. The name and signature are constant
 * strings.
 */
package com.welsato.parent.module.homeworkcorrection.correctioncard

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's homeworkPageItem property.
class IsProblemAutoProcessReference internal constructor(fragment: CorrectionCardWebViewFragment) : MutablePropertyReference0(fragment) {
    /**
     * The field starts as null, and the proxy reads it in get, set and getOwner.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reads the field live on each call, so this reference caches nothing.
     */
    override fun get(): Any? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9059)
        return if (patchRedirect.isSupported) {
            patchRedirect.result
        } else {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem
        }
    }

    override fun set(value: Any?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9060)
        // Without a supporting patch the value goes straight into the fragment; null is accepted,
        // other types throw ClassCastException.
        if (!patchRedirect.isSupported) {
            (this.receiver as CorrectionCardWebViewFragment).homeworkPageItem = value as Model_Homework.HomeworkPageItem?
        }
    }

    override fun getOwner(): KDeclarationContainer? {
        val patchRedirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9058)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as KDeclarationContainer?
        } else {
            Reflection.getOrCreateKotlinClass(CorrectionCardWebViewFragment::class.java)
        }
    }

    /**
     * Matches the getter in getSignature, which adds the JVM descriptor.
     */
    override fun getName(): String {
        return "homeworkPageItem"
    }

    override fun getSignature(): String {
        return "getHomeworkPageItem()Lcom/welsato/h/model_homework/proto/Model_Homework\$HomeworkPageItem;"
    }
}
