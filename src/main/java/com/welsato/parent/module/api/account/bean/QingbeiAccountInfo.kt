/*
 * Holds a linked account's nickname, masked phone number, link id and icon URL as Gson-mapped,
 * Serializable data. The equals, hashCode and toString methods each consult PatchProxy.proxy first
 * and return its result when it reports isSupported. Otherwise they compare or fold the fields,
 * handling iconUrl with SignedUrlDiffer.isSamePath in equals and SignedUrlDiffer.pathHash in
 * hashCode, so equal objects share a hash.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.api.account.signedurl.SignedUrlDiffer
import java.io.Serializable

data class QingbeiAccountInfo(
    @SerializedName("nickName")
    val nickName: String = "",
    @SerializedName("maskedPhoneNumber")
    val maskedPhoneNumber: String = "",
    @SerializedName("accountLinkId")
    val accountLinkId: Long = 0,
    @SerializedName("iconUrl")
    val iconUrl: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other), this, changeQuickRedirect, false, 10588
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        // A null other yields no class, so false is returned here before the unchecked cast below.
        if (javaClass != other?.javaClass) return false

        other as QingbeiAccountInfo

        if (nickName != other.nickName) return false
        if (maskedPhoneNumber != other.maskedPhoneNumber) return false
        if (accountLinkId != other.accountLinkId) return false
        // icon URLs are compared by SignedUrlDiffer, not by plain string equality
        if (!SignedUrlDiffer.isSamePath(iconUrl, other.iconUrl)) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10587
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The fold runs over nickName, maskedPhoneNumber, accountLinkId and iconUrl.
        // accountLinkId.hashCode() on a Long XORs its high and low 32 bits, so ids that differ
        // only above bit 31 still change the hash.
        var result = nickName.hashCode()
        result = 31 * result + maskedPhoneNumber.hashCode()
        result = 31 * result + accountLinkId.hashCode()
        result = 31 * result + SignedUrlDiffer.pathHash(iconUrl)
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10589
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // iconUrl appears as its raw string, so two objects equal under isSamePath may still print
        // different icon text.
        return "QingbeiAccountInfo(nickName=$nickName, maskedPhoneNumber=$maskedPhoneNumber, accountLinkId=$accountLinkId, iconUrl=$iconUrl)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val serialVersionUID = 0L
    }
}
