/*
 * Forwards UserInfoManager mini-app login success, with its session and optional extra JSON, and
 * failure messages unchanged to the given platform listener.
 */
package com.tt.miniapp.business.account

import com.bytedance.bdp.appbase.service.protocol.platform.PlatformLoginListener
import com.tt.miniapp.manager.UserInfoManager
import org.json.JSONObject

internal class PlatformLoginAdapter(private val listener: PlatformLoginListener) :
    UserInfoManager.MiniAppLoginCallback {
    open override fun onLoginSuccess(session: String, extra: JSONObject?) {
        listener.onLoginSuccess(session, extra)
    }

    open override fun onLoginFail(msg: String?) {
        listener.onLoginFail(msg)
    }
}
