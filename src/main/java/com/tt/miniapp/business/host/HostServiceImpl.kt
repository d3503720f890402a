/*
 * Sends a mini-app request to log in to the host on to UserInfoManager. loginHostApp gets the
 * manager from the app context and passes it an inner adapter. The adapter relays each login
 * outcome to the caller's HostAppLoginListener.
 */
package com.tt.miniapp.business.host

import android.util.Log
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.tt.miniapp.manager.UserInfoManager

class HostServiceImpl(appContext: BdpAppContext) : HostService(appContext) {
    /**
     * Nothing is held by this service, so there is nothing to release.
     */
    override fun onDestroy() {
    }

    override fun loginHostApp(hostAppLoginListener: HostAppLoginListener) {
        val manager = appContext.getService(UserInfoManager::class.java)
        // Both trailing arguments are passed as null.
        manager.requestLoginHostClient(HostLoginListener(hostAppLoginListener), null, null)
    }

    /**
     * Forwards host client login results to the [HostAppLoginListener].
     */
    inner class HostLoginListener(private val hostAppLoginListener: HostAppLoginListener) : UserInfoManager.LoginListener {
        override fun onLoginFail(errMsg: String?) {
            // A null error message becomes a fixed fallback text, so the caller always receives a
            // non-null message.
            hostAppLoginListener.onLoginFail(errMsg ?: "loginHostFail")
        }

        override fun onLoginUnSupport() {
            hostAppLoginListener.onLoginUnSupport()
        }

        override fun onLoginSuccess() {
            hostAppLoginListener.onLoginSuccess()
        }

        override fun onLoginWhenBackground() {
            hostAppLoginListener.onLoginWhenBackground()
        }

        override fun onTriggerHostClientLogin(eventSource: String?) {
            // This event is only logged and is never relayed to the caller's listener.
            Log.d("HostServiceImpl", "onTriggerHostClientLogin")
        }
    }
}
