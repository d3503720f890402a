/*
 * Exposes three entries of the "FlutterSharedPreferences" store as typed properties on one shared
 * instance: the home entrance list (default "[]"), the home tab array string (default empty) and a
 * parents-community tab visibility flag (default false).
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

class FlutterSharedPrefs private constructor() : HSharedPreferences("FlutterSharedPreferences") {
    var homeToolEntranceList: String by HSharedPreferencesDelegate(
        this, "kEH_HOME_PAGE_ENTRANCE", "[]"
    )
    var homeTabArrayString: String by HSharedPreferencesDelegate(
        this, "kEH_HOME_TAB_ARRAY", ""
    )
    var parentsCommunityTabVisible: Boolean by HSharedPreferencesDelegate(
        this, "parents_community_tab_visible", false
    )

    companion object {
        @JvmField
        val instance: FlutterSharedPrefs = FlutterSharedPrefs()
    }
}
