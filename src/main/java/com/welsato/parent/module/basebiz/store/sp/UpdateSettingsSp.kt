/*
 * Keeps a single string under "key_update_info" in the "update_settings.prefs" store, with an
 * empty string as its default.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object UpdateSettingsSp : HSharedPreferences("update_settings.prefs") {

    private val updateInfoSpDelegate = HSharedPreferencesDelegate(this, "key_update_info", "")
    var updateInfoSp by updateInfoSpDelegate

}
