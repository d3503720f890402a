/*
 * Receives the authorization callback intent from the GoGoKid open-platform SDK and lets the SDK
 * parse it and dispatch it to this handler. It then starts GoGoKidAuthActivity and closes itself.
 * Each callback becomes a GoGoKidAuthResult published on GoGoKidAuthBus. A parsed authorization
 * response keeps its own error code and counts as a cancel when the code is -2. Any other response
 * type gives -100, and a bad intent gives -101. Every method first asks PatchProxy whether the
 * call is handled elsewhere and returns early if so.
 */
package com.welsato.android.h.parent.bdopen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import openplatform.sdk.auth.core.common.base.handler.AuthEventHandler
import openplatform.sdk.auth.core.common.base.model.Authorization
import openplatform.sdk.auth.core.common.base.model.BaseRequest
import openplatform.sdk.auth.core.common.base.model.BaseResponse
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.account.open.gogokid.api.GoGoKidAuthorizer
import com.bytedance.sdk.account.open.gogokid.impl.GoGoKidAuthorizerFactory
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.login.gogokid.GoGoKidAuthActivity
import com.welsato.parent.module.login.gogokid.GoGoKidAuthBus
import com.welsato.parent.module.login.gogokid.GoGoKidAuthResult

class BdEntryActivity : AppCompatActivity(), AuthEventHandler {
    companion object {
        /**
         * Patch redirect passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null;
    }

    private val logTag = "module-login"

    private lateinit var ggkOpenApi: GoGoKidAuthorizer

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                quickRedirect,
                false,
                3
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        ggkOpenApi = GoGoKidAuthorizerFactory.createAuthorizer(this)
        // Hands the launching intent to the SDK, which calls back onReq, onResp or onErrorIntent
        // on this activity.
        ggkOpenApi.handleIntent(intent, this)
        // This activity only relays the result: it opens the auth screen and finishes straight
        // away.
        GoGoKidAuthActivity.start(this, false);
        finish()
    }

    override fun onResp(resp: BaseResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(resp), this, quickRedirect, false, 6).isSupported) {
            return
        }
        // A safe cast, so a response of any other type becomes null and takes the -100 failure
        // branch.
        val googleResp = resp as? Authorization.Response
        if (googleResp != null) {
            val authCode = googleResp.authCode ?: ""
            val grantedPermissions = googleResp.grantedPermissions ?: ""
            val state = googleResp.state ?: ""
            val errorCode = googleResp.errorCode
            val errorMsg = googleResp.errorMsg ?: ""
            val success = googleResp.isSuccess
            // The cancel flag is true only when the error code is -2; the code and message are
            // passed on unchanged.
            postLoginResult(GoGoKidAuthResult(success, errorCode == -2, errorCode, errorMsg, authCode))
            // When the auth code is non-empty, the log shows "***" in its place.
            HLogger.tag(logTag).d {
                "BdEntryActivity onResp authCode:${if (authCode.isEmpty()) "" else "***"} grantedPermissions:$grantedPermissions state:$state errorCode:$errorCode errorMsg:$errorMsg success:$success"
            }

        } else {
            val errorMsg = resources.getString(R.string.login_auth_fail)
            postLoginResult(GoGoKidAuthResult(false, false, -100, errorMsg, ""))
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, quickRedirect, false, 7).isSupported) {
            return
        }
        HLogger.tag(logTag).d {
            "BdEntryActivity onErrorIntent "
        }
        val errorMsg = resources.getString(R.string.login_auth_fail)
        postLoginResult(GoGoKidAuthResult(false, false, -101, errorMsg, ""))
    }

    /**
     * A request only logs and publishes no result.
     */
    override fun onReq(req: BaseRequest?) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, quickRedirect, false, 4).isSupported) {
            return
        }
        HLogger.tag(logTag).d {
            "BdEntryActivity onReq "
        }

    }

    private fun postLoginResult(result: GoGoKidAuthResult) {
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, quickRedirect, false, 8).isSupported) {
            return
        }
        GoGoKidAuthBus.publish(result)
    }
}
