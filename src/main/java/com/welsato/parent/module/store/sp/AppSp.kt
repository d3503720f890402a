package com.welsato.parent.module.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/** The app's own mode flags, kept between launches. */
object AppSp : HSharedPreferences("app_sp") {
    /** Whether the app runs in its restricted mode (off unless set). */
    private var restrictedMode by HSharedPreferencesDelegate(this, "restricted_mode", false)

    fun isRestrictedMode(): Boolean = restrictedMode
}
