/*
 * Holds one external-platform account linked to a user. Gson fills it from JSON using the
 * SerializedName keys, and it is java.io Serializable. Every property has a default, so a key
 * missing from the JSON leaves zero or an empty string. equals, hashCode and toString each first
 * call PatchProxy.proxy with the shared changeQuickRedirect and return its result when isSupported
 * is true. Otherwise they run field-by-field logic, in which the profile image URL is matched
 * through SignedUrlDiffer instead of plain text.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.api.account.signedurl.SignedUrlDiffer
import java.io.Serializable

/**
 * Gson binds each property by its annotation string, not by the property name. accessToken is
 * therefore filled only from a key spelled exactly "AcessToken". Renaming a property is harmless,
 * but editing an annotation changes which JSON key feeds it.
 */
data class ThirdBind(
        @SerializedName("ModifyTime")
        val modifyTime: Long = 0,
        @SerializedName("PlatformProfileImageUrl")
        val platformProfileImageUrl: String = "",
        @SerializedName("PlatformScreenName")
        val platformScreenName: String = "",
        @SerializedName("Gender")
        val gender: Int = 0,
        @SerializedName("Description")
        val description: String = "",
        @SerializedName("CreateTime")
        val createTime: Long = 0,
        @SerializedName("Platform")
        val platform: String = "",
        @SerializedName("OpenId")
        val openId: String = "",
        @SerializedName("UnionId")
        val unionId: String = "",
        @SerializedName("PlatformAppId")
        val platformAppId: Int = 0,
        @SerializedName("PlatformAppType")
        val platformAppType: Int = 0,
        @SerializedName("PlatformUserId")
        val platformUserId: Long = 0,
        @SerializedName("Extra")
        val extra: String = "",
        @SerializedName("AcessToken")
        val accessToken: String = "",
        @SerializedName("UserId")
        val userId: Long = 0
) : Serializable {
    /**
     * changeQuickRedirect is one static field shared by all instances and starts as null. Each
     * override passes it to PatchProxy.proxy along with its own numeric constant.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Because this is pinned, java.io serialization checks this value instead of a computed
         * one. Changing it makes previously written streams fail to read back with
         * InvalidClassException.
         */
        private const val serialVersionUID = 0L
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 10611)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The identity check returns early. The javaClass comparison then rejects null and every
        // other type, so the cast below cannot throw.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThirdBind

        // Fields are checked in declaration order and the first mismatch returns false. Every
        // field except the image URL uses ==, which compares strings by content.
        if (modifyTime != other.modifyTime) return false
        // Compared with SignedUrlDiffer.isSamePath rather than ==, so URLs that differ as text may still
        // count equal. hashCode must use the matching SignedUrlDiffer.pathHash, or equal objects could
        // hash differently.
        if (!SignedUrlDiffer.isSamePath(platformProfileImageUrl, other.platformProfileImageUrl)) return false
        if (platformScreenName != other.platformScreenName) return false
        if (gender != other.gender) return false
        if (description != other.description) return false
        if (createTime != other.createTime) return false
        if (platform != other.platform) return false
        if (openId != other.openId) return false
        if (unionId != other.unionId) return false
        if (platformAppId != other.platformAppId) return false
        if (platformAppType != other.platformAppType) return false
        if (platformUserId != other.platformUserId) return false
        if (extra != other.extra) return false
        if (accessToken != other.accessToken) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10610)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // The hash is built with the standard 31-multiplier fold, and Int overflow wraps silently.
        // For example, with modifyTime = 5 the result starts at 5, and the next step is 155 plus
        // the URL's path hash.
        var result = modifyTime.hashCode()
        result = 31 * result + SignedUrlDiffer.pathHash(platformProfileImageUrl)
        result = 31 * result + platformScreenName.hashCode()
        // Int fields enter the fold as their raw value. Long fields go through Long.hashCode,
        // which XORs the upper 32 bits into the lower ones.
        result = 31 * result + gender
        result = 31 * result + description.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + platformAppId
        result = 31 * result + platformAppType
        result = 31 * result + platformUserId.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10613)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Lists every property in declaration order as name=value, inserting strings without
        // quotes or escaping.
        return "ThirdBind(modifyTime=$modifyTime, platformProfileImageUrl=$platformProfileImageUrl, platformScreenName=$platformScreenName, gender=$gender, description=$description, createTime=$createTime, platform=$platform, openId=$openId, unionId=$unionId, platformAppId=$platformAppId, platformAppType=$platformAppType, platformUserId=$platformUserId, extra=$extra, accessToken=$accessToken, userId=$userId)"
    }

}
