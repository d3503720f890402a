/*
 * Value holder for a saved dictation session: text ids, position, exit time and word list. Its
 * equals, hashCode and toString are written by hand. Each first calls PatchProxy.proxy and returns
 * the proxied result when isSupported.
 */
package com.welsato.parent.module.dictationtool

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DictationInfo(
    val textIds: String,
    val currentPosition: Int,
    val dictationExitTime: Long,
    val wordInfoList: MutableList<WordInfo>
) {
    /**
     * Two instances are equal only when all four properties match, and wordInfoList is compared as
     * a list, element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 15715).run {
            if (isSupported) {
                result as Boolean
            } else {
                if (this@DictationInfo === other) return@run true
                if (other !is DictationInfo) return@run false
                if (textIds != other.textIds) return@run false
                if (currentPosition != other.currentPosition) return@run false
                if (dictationExitTime != other.dictationExitTime) return@run false
                if (wordInfoList != other.wordInfoList) return@run false
                return@run true
            }
        }
    }

    /**
     * Hashes the same four properties that equals compares, so equal instances get equal hashes.
     * Because wordInfoList is mutable, changing its contents changes the hash of an instance
     * already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15713)
        if (result.isSupported) {
            return result.result as Int
        }
        // Folded with multiplier 31: for textIds hash h, the result is ((h*31 + position hash)*31
        // + exit time hash)*31 + list hash.
        var result1 = textIds.hashCode()
        result1 = 31 * result1 + currentPosition.hashCode()
        result1 = 31 * result1 + dictationExitTime.hashCode()
        result1 = 31 * result1 + wordInfoList.hashCode()
        return result1
    }

    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15717).run { if (isSupported) { result as String } else { "DictationInfo(textIds=$textIds, currentPosition=$currentPosition, dictationExitTime=$dictationExitTime, wordInfoList=$wordInfoList)" } }
    }

    /**
     * One changeQuickRedirect is shared by every DictationInfo instance.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
