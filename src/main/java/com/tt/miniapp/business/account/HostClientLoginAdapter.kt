/*
 * Adapts UserInfoManager login events to an optional host-client login listener; with a null
 * listener every event is dropped.
 */
package com.tt.miniapp.business.account

import com.bytedance.bdp.appbase.service.protocol.platform.HostClientLoginListener
import com.tt.miniapp.manager.UserInfoManager

internal class HostClientLoginAdapter(private val listener: HostClientLoginListener?) :
    UserInfoManager.LoginListener {
    /**
     * Triggering a host login produces no host callback.
     */
    open override fun onTriggerHostClientLogin(eventSource: String?) {
    }

    open override fun onLoginSuccess() {
        listener?.onLoginSuccess()
    }

    /**
     * The error message is not passed on.
     */
    open override fun onLoginFail(errMsg: String?) {
        listener?.onLoginFail()
    }

    open override fun onLoginWhenBackground() {
        listener?.onLoginWhenBackground()
    }

    // An unsupported login is reported to the host as a failure.
    open override fun onLoginUnSupport() {
        listener?.onLoginFail()
    }
}
