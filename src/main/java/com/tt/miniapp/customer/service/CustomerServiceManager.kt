/*
 * The support chat opens through a single call, openCustomerService. It asks the requester for a
 * chat url and sends the host user's id as the uid. The url sits in the result's nested data. When
 * the url is missing, the listener gets the request's own error code and message. When it is
 * present, the host router opens it. A false answer from the router counts as a failure.
 */
package com.tt.miniapp.customer.service

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsCustomerServiceRequester
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.tt.miniapp.manager.UserInfoManager

/**
 * The app's customer service: the platform makes the chat's url for the logged-in host user
 * (/api/apps/im/url/generate), and the host's router opens it.
 */
class CustomerServiceManager(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    interface CustomerServiceOpenListener {
        fun onOpenCustomerServiceSuccess()
        fun onOpenCustomerServiceFail(code: Int, msg: String?)
    }

    private val requester = object : AbsCustomerServiceRequester(appContext) {
        // A host user with no id is sent as an empty string, not null.
        override fun getUidParam(): String =
            appContext.getService(UserInfoManager::class.java).hostClientUserInfo.userId.orEmpty()
    }

    fun openCustomerService(listener: CustomerServiceOpenListener) {
        requester.requestGenerateUrl().map { result ->
            val url = result.data?.data
            // No url came back, so the failure carries the code and message that the request
            // itself reported.
            if (url == null) {
                listener.onOpenCustomerServiceFail(result.errInfo.errCode, result.errInfo.msg)
            } else if (BdpManager.getInst().getService(BdpRouterService::class.java).openCustomerService(appContext.applicationContext, url)) {
                listener.onOpenCustomerServiceSuccess()
            } else {
                // The router could not open the url. This has no error info of its own, so it gets
                // code -1 and a fixed message.
                listener.onOpenCustomerServiceFail(-1, "host open customer service fail")
            }
        }.start(null)
    }

    override fun onDestroy() {
    }
}
