package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/**
 * Written from its caller, the about screen: whether its privacy row opens the app's own privacy
 * screen (PrivacyActivity) instead of the web policy. Stored; off unless set.
 */
object AppSpStore : HSharedPreferences("app_sp_store.prefs") {

    private var showLocalPrivacy by HSharedPreferencesDelegate(this, "show_local_privacy", false)

    fun shouldShowLocalPrivacy(): Boolean = showLocalPrivacy
}
