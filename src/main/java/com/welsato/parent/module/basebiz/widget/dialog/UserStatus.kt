/*
 * Holds the selected subject, edition, grade and term as mutable ints plus optional display names,
 * and identifies a selection by the four ints alone. equals compares those four fields directly.
 * hashCode and toString first consult PatchProxy.proxy with the shared changeQuickRedirect field
 * and return its result when isSupported.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 当前用户的信息
 */
data class UserStatus(
    var subject: Int,
    var edition: Int,
    var grade: Int,
    var term: Int
) {
    /**
     * Declared in the body, so these names play no part in equality, hashing or toString.
     */
    var editionName: String? = null
    var gradeName: String? = null

    /**
     * 当前选择了学科，教材版本，年级和学期，都相等，则认为是同一个
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UserStatus) {
            return this.subject == other.subject && this.edition == other.edition
                    && this.grade == other.grade && this.term == other.term
        }
        return false
    }

    override fun hashCode(): Int {
        val patchResult: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            13452
        )
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // Folds in the same four fields that equals compares, so equal selections get equal
        // hashes; for example, (1, 2, 3, 4) gives 1, 33, 1026 and then 31810.
        var result = subject.hashCode()
        result = 31 * result + edition.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + term.hashCode()
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            13455
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "UserStatus(subject=$subject, edition=$edition, grade=$grade, term=$term)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
