/*
 * Declares an abstract, context-bound user-info permission request. It reports through a listener
 * with an integer-keyed, insertion-ordered string map on success, or a UserInfoAuthError on
 * failure.
 */
package com.bytedance.bdp.appbase.service.protocol.permission

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import java.util.HashMap
import java.util.LinkedHashMap

abstract class UserInfoAuthService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    enum class UserInfoAuthError {
        USER_AUTH_DENIED,
        NOT_LOGIN
    }

    open abstract fun requestUserInfoPermission(callback: ExtendDataFetchListener<LinkedHashMap<Int, String>, UserInfoAuthError>, extraData: HashMap<String, String>)

    /**
     * Teardown does nothing here, so subclasses holding state must override it.
     */
    override fun onDestroy() {
    }

}
