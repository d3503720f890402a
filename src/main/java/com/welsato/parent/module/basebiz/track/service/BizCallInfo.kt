/*
 * Holds a service class name and one of its method names, which the tracker sends as the category
 * of a business call event. Equality, hashing and text form each ask the patch proxy first. When
 * it reports support, they return its result; otherwise they run the field-based code below.
 */
package com.welsato.parent.module.basebiz.track.service

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class BizCallInfo(
    val className: String,
    val methodName: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Two instances are equal only when both className and methodName match; null or any other
     * type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12489)
        if (patch.isSupported) {
            return (patch.result as Boolean)
        } else {
            if (this === other) return true
            if (other !is BizCallInfo) return false
            if (className != other.className) return false
            if (methodName != other.methodName) return false

            return true
        }
    }

    override fun hashCode(): Int {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12487)
        if (patch.isSupported) {
            return (patch.result as Int)
        } else {
            // The hash uses the same fields as equals: 31 times the className hash plus the
            // methodName hash, so equal objects hash alike.
            var result = className.hashCode()
            result = 31 * result + methodName.hashCode()
            return result
        }
    }

    override fun toString(): String {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12490)
        if (patch.isSupported) {
            return (patch.result as String)
        } else {
            return "BizCallInfo(className=$className, methodName=$methodName)"
        }
    }


}
