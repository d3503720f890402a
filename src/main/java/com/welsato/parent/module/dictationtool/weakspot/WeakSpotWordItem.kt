/*
 * Pairs one Word with a replaceable WeakSpotWordWrap; by default the wrap is built from zero
 * values, an empty string and that same word. equals and hashCode both read the current wordWrap,
 * so replacing it changes how the item compares and hashes.
 */
package com.welsato.parent.module.dictationtool.weakspot

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis

class WeakSpotWordItem(
    val word: PB_Ehp_Academic_analysis.Word,
    wordWrap: WeakSpotWordWrap = WeakSpotWordWrap(0L, "", 0L, word)
) {
    /**
     * If PatchProxy reports the call as supported, the assignment is skipped and the old wrap
     * stays in place.
     */
    var wordWrap: WeakSpotWordWrap = wordWrap
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 16891).isSupported) {
                return
            }
            field = value
        }

    /**
     * Two items are equal only when both their words and their current wraps are equal; any other
     * type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 16888)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is WeakSpotWordItem) return false
        if (word != other.word || wordWrap != other.wordWrap) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16887)
        if (result.isSupported) {
            return result.result as Int
        }
        // Combines the two hashes as 31 * word hash + wrap hash; for example, hashes 2 and 5 give
        // 67.
        var hash = word.hashCode()
        hash = 31 * hash + wordWrap.hashCode()
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16890)
        if (result.isSupported) {
            return result.result as String
        }
        return "WeakSpotWrap(word=$word, wordWrap=$wordWrap)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
