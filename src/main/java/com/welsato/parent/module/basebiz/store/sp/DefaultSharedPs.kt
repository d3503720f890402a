package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/** The app's general flags: launch, privacy, splash ad and device score. */
object DefaultSharedPs : HSharedPreferences("h_default_sp") {

    var isFirstLaunch by HSharedPreferencesDelegate(this, "is_first_launch", true)

    var needPushAcquireAuth by HSharedPreferencesDelegate(this, "need_push_acquire_auth", true)

    var isPrivacyDialogShown by HSharedPreferencesDelegate(this, "privacy_dialog_shown", false)

    /** The cached splash ad as JSON (SplashAdModel); empty when there is none. */
    var splashAdData by HSharedPreferencesDelegate(this, "splash_ad_data", "")

    /** When the splash ad was last shown (epoch milliseconds); 0 when never. */
    var splashAdLastShowTime by HSharedPreferencesDelegate(this, "splash_ad_last_show_time", 0L)

    var needSkipUserInfoPage by HSharedPreferencesDelegate(this, "need_skip_user_info_page", false)

    /** Set once the oral practice's skip alert has been shown: later skips go on at once. */
    var isOralCalculationSkipAlertShowed by HSharedPreferencesDelegate(this, "is_oral_calculation_skip_alert_showed", false)

    /** Set once the practice cards' do-practice prompt has been closed. */
    var isPracticePromptClosed by HSharedPreferencesDelegate(this, "is_practice_prompt_closed", false)

    /** Cleared once the practice entrance of the correction result has been tapped: its guide bar no longer shows. */
    var isPracticeEntranceGuideVisible by HSharedPreferencesDelegate(this, "is_practice_entrance_guide_visible", true)
    var isNewItemSearchFirstGuideShowed by HSharedPreferencesDelegate(this, "is_new_item_search_first_guide_showed", false)
    var selectPhotoSearchMode by HSharedPreferencesDelegate(this, "select_photo_search_mode", 0)

    /** Set once the user has answered the permission request of the homework submit page. */
    var hasPermissionChecked by HSharedPreferencesDelegate(this, "has_permission_checked", false)

    /** Set once the day's quick asks reach three: every question card then refreshes its show event. */
    var ifUpdateQuickAsk by HSharedPreferencesDelegate(this, "if_update_quick_ask", false)

    /** How many times the photo submit page's first guide bar has been clicked; it shows until 3. */
    var submitGuideClickCount by HSharedPreferencesDelegate(this, "submit_guide_click_count", 0)

    var showNewUserGuide by HSharedPreferencesDelegate(this, "show_new_user_guide", false)

    var autoLaunchGuideDialogCount by HSharedPreferencesDelegate(this, "auto_launch_guide_dialog_count", 0)

    /** The full-marks count last known here; the full-marks share screen shows one more when the server's equals it. */
    var fullScoreCount by HSharedPreferencesDelegate(this, "full_score_count", 0)

    /** Set by the start-up answer when a child's grade went up; the home screen then shows the grade popup once. */
    var showAutoUpgradePopup by HSharedPreferencesDelegate(this, "show_auto_upgrade_popup", false)

    /** The home screen's launch login guide: when it last ran (epoch ms) and whether it ever ran. */
    var lastStartLoginGuideTime by HSharedPreferencesDelegate(this, "last_start_login_guide_time", 0L)

    var isStartLoginGuide by HSharedPreferencesDelegate(this, "is_start_login_guide", false)

    /** The home operation popup: the shown-index model (JSON), its last show (epoch ms), shows this week. */
    var popupAdIndexModel by HSharedPreferencesDelegate(this, "popup_ad_index_model", "")

    var popupAdLastShowTimeMillis by HSharedPreferencesDelegate(this, "popup_ad_last_show_time_millis", 0L)

    var popupAdLastWeekShowTimes by HSharedPreferencesDelegate(this, "popup_ad_last_week_show_times", 0)

    private var storedDeviceScore by HSharedPreferencesDelegate(this, "device_score", 0f)

    private var storedFirstLogDeviceScore by HSharedPreferencesDelegate(this, "first_log_device_score", true)

    /** The status bar and action bar height in dp that the home screen measured, for Flutter pages' head bars. */
    private var storedHeadBarHeight by HSharedPreferencesDelegate(this, "head_bar_height", 0)

    fun getHeadBarHeight(): Int = storedHeadBarHeight

    fun setHeadBarHeight(height: Int) {
        storedHeadBarHeight = height
    }

    fun getDeviceScore(): Float = storedDeviceScore

    fun setDeviceScore(score: Float) {
        storedDeviceScore = score
    }

    fun isFirstLogDeviceScore(): Boolean = storedFirstLogDeviceScore

    fun setFirstLogDeviceScore(first: Boolean) {
        storedFirstLogDeviceScore = first
    }
}
