/*
 * Stores login-guide popup state in login_guide.pref: the last time the guide was shown (default
 * 0L) and the running show count (default 0).
 */
package com.welsato.parent.module.login

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object LoginGuidePrefs : HSharedPreferences("login_guide.pref") {
    /**
     * 上次弹出登录引导时间
     */
    var lastGuideTime by HSharedPreferencesDelegate(this, "last_login_guide_time", 0L)

    /**
     * 总共弹出登录引导次数
     */
    var loginGuideShows by HSharedPreferencesDelegate(this, "total_login_guide_show_times", 0)
}
