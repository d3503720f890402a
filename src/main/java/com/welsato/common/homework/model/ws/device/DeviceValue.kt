/*
 * Carries a user id, a device code and an update time as strings, mapped by Gson to snake_case
 * JSON keys through SerializedName. Equality, hashing and toString all use these three fields, so
 * DevicePayload comparisons depend on them. The setters, equals, hashCode and toString each first
 * ask PatchProxy.proxy. When it reports the call as supported, they skip their plain logic.
 */
package com.welsato.common.homework.model.ws.device

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class DeviceValue(
    userId: String = "",
    deviceUniqueCode: String = "",
    updateTime: String = "") {

    /**
     * Property initializers store the constructor arguments straight into the backing fields, so
     * construction does not go through the proxied setters.
     */
    @SerializedName("user_id")
    var userId: String = userId
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1924).isSupported
            ) {
                return
            }
            field = value
        }

    @SerializedName("device_unique_code")
    var deviceUniqueCode: String = deviceUniqueCode
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1926).isSupported
            ) {
                return
            }
            field = value
        }

    @SerializedName("update_time")
    var updateTime: String = updateTime
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1927).isSupported
            ) {
                return
            }
            field = value
        }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
            changeQuickRedirect, false, 1922)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this !== other) {
            if (other is DeviceValue) {
                // All three fields must match exactly, using case-sensitive String equality.
                if (userId == other.userId && deviceUniqueCode == other.deviceUniqueCode
                    && updateTime == other.updateTime
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this,
            changeQuickRedirect, false, 1920)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: userId "a", deviceUniqueCode "b" and updateTime "c" hash to 97, 98 and 99,
        // giving (97*31 + 98)*31 + 99 = 96354. Because the fields are var, changing one after the
        // object is stored in a hashed collection changes its hash.
        return (userId.hashCode() * 31 + deviceUniqueCode.hashCode()) * 31 + updateTime.hashCode()
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this,
            changeQuickRedirect, false, 1923)
        if (result.isSupported) {
            return result.result as String
        }
        return "DeviceValue(userId=$userId, deviceUniqueCode=$deviceUniqueCode, updateTime=$updateTime)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
