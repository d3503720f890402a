/*
 * Holds one device's profile, read from JSON through the Gson keys and carried as Serializable.
 * The equals, hashCode and toString methods are written out by hand and each one first calls
 * PatchProxy.proxy with the class's changeQuickRedirect. When the returned result reports
 * isSupported, its result is returned and the method body is skipped. Otherwise equals compares
 * every field, with icon going through SignedUrlDiffer.isSamePath. hashCode folds the same fields,
 * with icon going through SignedUrlDiffer.pathHash, so the two methods judge icons by the same
 * rule.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.api.account.signedurl.SignedUrlDiffer
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. An
 * instance built from JSON then keeps these defaults for any keys that are absent.
 */
data class DeviceInfo(
    @SerializedName("deviceUniqCode")
    val deviceUniqCode: String = "",
    @SerializedName("deviceNickName")
    val deviceNickName: String = "",
    @SerializedName("homeworkPermission")
    val homeworkPermission: Boolean = false,
    @SerializedName("deviceUserId")
    val deviceUserId: Long = 0,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("appId")
    val appId: Int = 0,
    @SerializedName("deviceType")
    val deviceType: String = "",
    @SerializedName("deviceId")
    val deviceId: Long = 0,
    @SerializedName("modelType")
    val modelType: String = "",
    @SerializedName("modelTypeDisplayStr")
    val modelTypeDisplayStr: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other), this, changeQuickRedirect, false, 10584
        )
        // The result is cast without a check, so a proxied result of another type throws
        // ClassCastException here.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        // A null other has no class, so this comparison fails and false is returned before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as DeviceInfo

        if (deviceUniqCode != other.deviceUniqCode) return false
        if (deviceNickName != other.deviceNickName) return false
        if (homeworkPermission != other.homeworkPermission) return false
        if (deviceUserId != other.deviceUserId) return false
        // icon URLs are compared by SignedUrlDiffer, not by plain string equality
        if (!SignedUrlDiffer.isSamePath(icon, other.icon)) return false
        if (appId != other.appId) return false
        if (deviceType != other.deviceType) return false
        if (deviceId != other.deviceId) return false
        if (modelType != other.modelType) return false
        if (modelTypeDisplayStr != other.modelTypeDisplayStr) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10583
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // This uses the usual 31-multiplier fold over the same fields, in the same order, that
        // equals checks. For example, starting from h = deviceUniqCode.hashCode(), the next step
        // gives 31*h plus the nickname's hash, and Int overflow wraps silently. icon must go
        // through pathHash so that icons accepted by isSamePath hash alike, or equal objects would
        // fall into different hash buckets.
        var result = deviceUniqCode.hashCode()
        result = 31 * result + deviceNickName.hashCode()
        result = 31 * result + homeworkPermission.hashCode()
        result = 31 * result + deviceUserId.hashCode()
        result = 31 * result + SignedUrlDiffer.pathHash(icon)
        // appId is already an Int, so it is added directly; its hashCode would give the same
        // value.
        result = 31 * result + appId
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + modelType.hashCode()
        result = 31 * result + modelTypeDisplayStr.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10586
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // icon is printed as the raw string, not through SignedUrlDiffer, so two objects that
        // compare equal can still print different icon text.
        return "DeviceInfo(deviceUniqCode=$deviceUniqCode, deviceNickName=$deviceNickName, homeworkPermission=$homeworkPermission, deviceUserId=$deviceUserId, icon=$icon, appId=$appId, deviceType=$deviceType, deviceId=$deviceId, modelType=$modelType, modelTypeDisplayStr=$modelTypeDisplayStr)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The version is fixed at zero, so Java serialization keeps the same class version when
         * fields change. Without it, the JVM would compute a value that shifts with the field
         * layout.
         */
        private const val serialVersionUID = 0L
    }
}
