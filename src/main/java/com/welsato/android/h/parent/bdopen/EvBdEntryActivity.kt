/*
 * Reads an auth code and an error code from the launching intent, posts a QingBeiAuthResult on
 * QingBeiAuthBus and finishes. Code 0 means success and carries the auth code, -2 means the user
 * cancelled, and any other code is a failure whose message contains that code.
 */
package com.welsato.android.h.parent.bdopen

import android.app.Activity
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

class EvBdEntryActivity : Activity() {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 10).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        HLogger.tag("EvBdEntryActivity").i("EvBdEntryActivity onCreate,  ${intent.extras}")
        val authCode = intent.getStringExtra("_bytedance_params_authcode")
        // A missing extra defaults to 0 and counts as success; if the auth code is also missing,
        // an empty string is posted.
        val errorCode = intent.getIntExtra("_bytedance_params_error_code", 0)
        when (errorCode) {
            0 -> {
                // The log shows the raw value when it is null or empty, and "***" otherwise.
                HLogger.tag("EvBdEntryActivity").i("EvBdEntryActivity authorCode: ${if (authCode.isNullOrEmpty()) authCode else "***"}")
                QingBeiAuthBus.postAuthResult(QingBeiAuthResult(true, false, 0, "", authCode?:""))
            }
            -2 -> {
                // 取消授权
                QingBeiAuthBus.postAuthResult(QingBeiAuthResult(false, true, errorCode, "cancel", ""))
            }
            else -> {
                // 其他错误
                QingBeiAuthBus.postAuthResult(QingBeiAuthResult(false, false, errorCode, "error_code = $errorCode", ""))
            }
        }

        finish()
    }
}
