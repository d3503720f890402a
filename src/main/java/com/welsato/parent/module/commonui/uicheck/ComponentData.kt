/*
 * Pairs a screen Rect with a name and redefines equality so that only the Rect counts. equals
 * compares the four edges through checkRectDiff, hashCode uses the location alone, and the name
 * appears only in toString.
 */
package com.welsato.parent.module.commonui.uicheck

import android.graphics.Rect
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class ComponentData(val location: Rect, val name: String) {

    override fun equals(other: Any?): Boolean {
        // When the proxy result reports isSupported, its result is returned as is and the Rect
        // check is skipped.
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 15098)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The is check also rejects null, and two entries with the same Rect but different names
        // are equal.
        return if (other != null && other is ComponentData) {
            checkRectDiff(location, other.location)
        } else {
            false
        }
    }

    /**
     * Returns true only when left, top, right and bottom all match; any one differing edge gives
     * false.
     */
    private fun checkRectDiff(oldRect: Rect, newRect: Rect): Boolean {
        return !(oldRect.left != newRect.left ||
                oldRect.top != newRect.top ||
                oldRect.bottom != newRect.bottom ||
                oldRect.right != newRect.right)
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15097)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Only location takes part, matching equals.
        return location.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15100)
        if (result.isSupported) {
            return result.result as String
        }
        return "ComponentData(location=$location, name=$name)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
