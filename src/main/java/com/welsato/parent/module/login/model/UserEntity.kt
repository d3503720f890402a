/*
 * Holds a user's uid, sessionKey, isNewUser flag and phone, and writes out the data-class equals,
 * hashCode and toString by hand so each first asks PatchProxy, through quickRedirect, for a
 * redirected result before computing its own.
 */
package com.welsato.parent.module.login.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class UserEntity(val uid: Long, val sessionKey: String, val isNewUser: Boolean, val phone: String) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, quickRedirect, false, 22464)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        if (this === other) return true
        if (other !is UserEntity) return false

        // Equality needs all four properties to match; two entities with the same uid but
        // different sessionKey are not equal.
        if (uid != other.uid) return false
        if (sessionKey != other.sessionKey) return false
        if (isNewUser != other.isNewUser) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22463)
        if (proxy.isSupported) {
            return (proxy.result as Int)
        }
        // Computes ((uid.hashCode()*31 + sessionKey.hashCode())*31 + flag)*31 + phone.hashCode(),
        // where flag is 1 or 0 and Int overflow wraps; it uses the same four fields as equals, so
        // equal entities hash alike.
        var result = uid.hashCode()
        result = 31 * result + sessionKey.hashCode()
        result = 31 * result + (if (isNewUser) 1 else 0)
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 22466)
        if (proxy.isSupported) {
            return (proxy.result as String)
        }
        return "UserEntity(uid=$uid, sessionKey=$sessionKey, isNewUser=$isNewUser, phone=$phone)"
    }
}
