/*
 * Holds one dictation word together with its list-row state: whether the row is in edit mode,
 * whether it is checked, and the WordWrap used to draw it. Each override and the wordWrap setter
 * first call PatchProxy.proxy with their own id. When the returned proxy reports isSupported, they
 * return its result, or for the setter skip the assignment, instead of running their own body.
 * Equality and hashing cover all four properties, so toggling editMode or checked changes both.
 */
package com.welsato.parent.module.dictationtool.mywords

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.dictationtool.dictation.WordWrap

class MyWordItem(
    val word: Model_Dictation.Word,
    var editMode: Boolean = false,
    var checked: Boolean = false,
    wordWrap: WordWrap = WordWrap(0L, "", 0L, word),
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * A mutable property backed by the constructor parameter, so that the setter can be routed
     * through the proxy check.
     */
    var wordWrap: WordWrap = wordWrap
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    16267
                ).isSupported
            ) return
            // Reached only when the proxy did not report isSupported; otherwise the new value is
            // dropped and the old wrap stays.
            field = value
        }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            16266
        )
        if (proxy.isSupported) return (proxy.result as Boolean)
        if (this === other) return true
        if (other !is MyWordItem) return false
        // All four properties must match for equality. Because editMode and checked are mutable,
        // an item stops being equal to its earlier copy once either flag changes.
        if (word != other.word) return false
        if (editMode != other.editMode) return false
        if (checked != other.checked) return false
        if (wordWrap != other.wordWrap) return false
        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            16265
        )
        if (proxy.isSupported) return (proxy.result as Int)
        // Combines the same four properties as equals, in the same order, with multiplier 31, so
        // equal items always hash equally. Each boolean adds 1 or 0, e.g. checked=true adds 1
        // after the previous result is multiplied by 31.
        var result = word.hashCode()
        result = 31 * result + (if (editMode) 1 else 0)
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + wordWrap.hashCode()
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            16268
        )
        if (proxy.isSupported) return (proxy.result as String)
        return "MyWordWrap(word=$word, isEditMode=$editMode, isChecked=$checked, wordWrap=$wordWrap)"
    }

}
