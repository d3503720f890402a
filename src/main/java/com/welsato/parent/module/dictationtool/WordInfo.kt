/*
 * Value type pairing a word id with an open flag, with equality, hashing and the text form written
 * out by hand. A hotfix redirect can take over hashCode and toString, but not equals.
 */
package com.welsato.parent.module.dictationtool

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class WordInfo(val wordId: Long, val wordIsOpen: Boolean) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Two instances are equal only when both fields match, which agrees with hashCode, since
        // it mixes the same two fields.
        return (other is WordInfo) && ((other.wordId == wordId) && (other.wordIsOpen == wordIsOpen))
    }

    override fun hashCode(): Int {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15755)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        var result = wordId.hashCode()
        // For example, wordId 2 with wordIsOpen true gives 2 * 31 + 1 = 63.
        return result * 31 + if (wordIsOpen) 1 else 0
    }

    override fun toString(): String {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15756)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "WordInfo(wordId=$wordId, wordIsOpen=$wordIsOpen)"
    }


}
