package com.bytedance.bdp.appbase.service.protocol.host

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The host app as the mini-app sees it: signing the user in to the host. */
abstract class HostService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface HostAppLoginListener {
        fun onLoginSuccess()

        fun onLoginFail(failReason: String)

        /** The mini-app is in the background, where no sign-in page may open. */
        fun onLoginWhenBackground()

        fun onLoginUnSupport()
    }

    abstract fun loginHostApp(hostAppLoginListener: HostAppLoginListener)
}
