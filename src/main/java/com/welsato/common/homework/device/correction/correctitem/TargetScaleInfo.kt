/*
 * Holds a scale factor plus an x and y offset as a mutable value with field-by-field equality,
 * hashing and text form. Each override first calls PatchProxy.proxy; when that reports
 * isSupported, its result is returned and the body below is skipped.
 */
package com.welsato.common.homework.device.correction.correctitem

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class TargetScaleInfo(
    var scale: Float = 1f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
) {

    /**
     * Floats are compared with compareTo rather than ==, so two NaN values count as equal while 0f
     * and -0f differ; this matches the Float.hashCode values combined in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 1592).run {
            if (isSupported) return@run result as Boolean
            when {
                this@TargetScaleInfo === other -> true
                other !is TargetScaleInfo || (
                    this@TargetScaleInfo.scale.compareTo(other.scale) == 0 &&
                        this@TargetScaleInfo.offsetX.compareTo(other.offsetX) == 0 &&
                        this@TargetScaleInfo.offsetY.compareTo(other.offsetY) == 0
                    ).not() -> false
                else -> true
            }
        }
    }

    /**
     * Every field is a var, so changing one after the instance is used as a map key or set element
     * leaves it under the old hash, where lookups no longer find it.
     */
    override fun hashCode(): Int {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1591).run {
            if (isSupported) return@run result as Int
            scale.hashCode().let {
                (it * 31) + offsetX.hashCode()
            }.let {
                (it * 31) + offsetY.hashCode()
            }
        }
    }

    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1593).run {
            if (isSupported) return@run result as String
            "TargetScaleInfo(scale=$scale, offsetX=$offsetX, offsetY=$offsetY)"
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
