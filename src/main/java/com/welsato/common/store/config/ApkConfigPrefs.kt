/*
 * Exposes an integer pathVersion backed by the HSharedPreferences store named h.sp.apk.config,
 * defaulting to 0.
 */
package com.welsato.common.store.config

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object ApkConfigPrefs : HSharedPreferences("h.sp.apk.config") {

    var pathVersion: Int by HSharedPreferencesDelegate(this, "pathVersion", 0)
}
