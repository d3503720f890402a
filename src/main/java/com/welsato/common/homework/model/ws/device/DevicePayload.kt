/*
 * Pairs a DeviceSubType with a DeviceValue and gives the pair value equality, hashing and a
 * readable string. Each override first asks PatchProxy.proxy and returns its result when the call
 * is reported as supported. Otherwise it falls through to plain logic based on the two fields, so
 * equality also depends on DeviceValue.equals.
 */
package com.welsato.common.homework.model.ws.device

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class DevicePayload(val subType: DeviceSubType, val deviceValue: DeviceValue) {

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
            changeQuickRedirect, false, 1915)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The same instance is equal at once. Null or any other type fails the is check and yields
        // false.
        if (this !== other) {
            if (other is DevicePayload) {
                if (subType == other.subType && deviceValue == other.deviceValue) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this,
            changeQuickRedirect, false, 1914)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: if subType hashes to h and deviceValue to 96354, the result is 31h + 96354,
        // with Int overflow wrapping around.
        return subType.hashCode() * 31 + deviceValue.hashCode()
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this,
            changeQuickRedirect, false, 1916)
        if (result.isSupported) {
            return result.result as String
        }
        return "DevicePayload(subType=$subType, deviceValue=$deviceValue)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
