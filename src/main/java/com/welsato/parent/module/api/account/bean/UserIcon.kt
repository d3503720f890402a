/*
 * Holds three avatar URLs of different sizes, with Gson names matching the property names, and is
 * Java-serializable. Each override first calls PatchProxy.proxy with its own id and returns the
 * proxy result when supported. Otherwise equals and hashCode handle the fields in the order small,
 * middle, big, using SignedUrlDiffer.isSamePath and pathHash instead of string equality. Hash
 * consistency therefore depends on pathHash agreeing with isSamePath.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.api.account.signedurl.SignedUrlDiffer
import java.io.Serializable

/**
 * Serializable data class whose equals and hashCode are overridden to compare icon URLs through
 * SignedUrlDiffer instead of plain string equality.
 */
data class UserIcon(
    /**
     * 小尺寸用户头像
     */
    @SerializedName("smallIconUrl")
    val smallIconUrl: String = "",

    /**
     * 中尺寸用户头像
     */
    @SerializedName("middleIconUrl")
    val middleIconUrl: String = "",

    /**
     * 大尺寸用户头像
     */
    @SerializedName("bigIconUrl")
    val bigIconUrl: String = "",
) : Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * An explicit UID keeps the serialization identifier from being computed from the class
         * shape.
         */
        private const val serialVersionUID: Long = 0
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            10620
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        // Requires the exact runtime class, matching the rule in StudentManageInfo.
        if (javaClass != other?.javaClass) return false

        other as UserIcon

        // Returns false at the first URL pair that isSamePath rejects.
        if (!SignedUrlDiffer.isSamePath(smallIconUrl, other.smallIconUrl)) return false
        if (!SignedUrlDiffer.isSamePath(middleIconUrl, other.middleIconUrl)) return false
        if (!SignedUrlDiffer.isSamePath(bigIconUrl, other.bigIconUrl)) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            10619
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Combines the hashes as 961*small + 31*middle + big with Int wraparound; path hashes 1, 2
        // and 3 give 961 + 62 + 3 = 1026.
        var result = SignedUrlDiffer.pathHash(smallIconUrl)
        result = 31 * result + SignedUrlDiffer.pathHash(middleIconUrl)
        result = 31 * result + SignedUrlDiffer.pathHash(bigIconUrl)
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            10621
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Prints the URLs exactly as stored, so two instances that compare equal may show
        // different strings.
        return "UserIcon(smallIconUrl=$smallIconUrl, middleIconUrl=$middleIconUrl, bigIconUrl=$bigIconUrl)"
    }
}
