package com.welsato.parent.module.login.login

import android.content.Context
import com.bytedance.sdk.account.platform.a.c_2
import com.bytedance.sdk.account.platform.api.IOnekeyLoginService
import com.welsato.parent.module.basebiz.ext.log
import org.json.JSONObject

/** One-key (carrier) login: reports whether the fetched settings turn it on. */
object OneKeyLoginHelper {
    private const val SETTINGS_KEY = "one_key_login_enable"

    /** Sets up the carrier's one-key login service in the sign-in SDK's registry. */
    @JvmStatic
    fun initOneKeyLogin(context: Context) {
        c_2.a(IOnekeyLoginService::class.java)
    }

    @JvmStatic
    fun reportLoginEvent(context: Context, appSettings: JSONObject?) {
        val enabled = appSettings?.optBoolean(SETTINGS_KEY, false) ?: false
        log("one_key_login_setting", "enable" to if (enabled) "1" else "0")
    }
}
