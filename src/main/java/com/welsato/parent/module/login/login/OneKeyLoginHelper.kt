package com.welsato.parent.module.login.login

import android.content.Context
import com.welsato.parent.module.basebiz.ext.log
import org.json.JSONObject

/** One-key (carrier) login: reports whether the fetched settings turn it on. */
object OneKeyLoginHelper {
    private const val SETTINGS_KEY = "one_key_login_enable"

    @JvmStatic
    fun reportLoginEvent(context: Context, appSettings: JSONObject?) {
        val enabled = appSettings?.optBoolean(SETTINGS_KEY, false) ?: false
        log("one_key_login_setting", "enable" to if (enabled) "1" else "0")
    }
}
