/*
 * An HSharedPreferences file that is bound at construction to a UserIdProvider. The provider's
 * version is the userIdProvider lambda's result, unless PatchProxy supplies a value instead.
 */
package com.welsato.common.store

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class UserSharedPreferences(fileName: String, userIdProvider: () -> Long) : HSharedPreferences(fileName) {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        setUserIdProvider(object : UserIdProvider {
            override fun getVersion(): Long {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2511)
                return if (patchProxyResult.isSupported) {
                    patchProxyResult.result as Long
                } else {
                    // The lambda runs again on every getVersion call, so each result reflects its
                    // current return value.
                    userIdProvider()
                }
            }
        })
    }
}
