/*
 * Holds persistent one-shot flags for guide popups, stored in the preference file
 * "device_homework_sp". Each flag reads true until code sets it false, as EditGuideTask does for
 * the edit guide just before showing it.
 */
package com.welsato.parent.module.homeworkdetail.device.energy2

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object GuidePrefs : HSharedPreferences("device_homework_sp") {

    var isNeedShowScanGuide by HSharedPreferencesDelegate(this, "need_show_scan_guide", true)

    var isNeedShowSendResultGuide by HSharedPreferencesDelegate(this, "need_show_send_result_guide", true)

    var isNeedShowSendEnergyGuide by HSharedPreferencesDelegate(this, "need_show_send_energy_guide", true)

    var isNeedShowEditGuide by HSharedPreferencesDelegate(this, "need_show_edit_guide", true)

}
