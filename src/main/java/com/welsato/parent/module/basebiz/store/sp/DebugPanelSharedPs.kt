/*
 * Holds debug-panel settings in one preferences store named debug_panel.prefs, exposed as a
 * singleton object. Each setting has a private delegate built from this object, a storage key and
 * a default value. A public var of matching name forwards reads and writes to that delegate
 * through Kotlin property delegation. Delegates are created in declaration order when the object
 * is first accessed, so the JS Bridge auth default is computed once at that moment from the app
 * context and a channel check.
 */
package com.welsato.parent.module.basebiz.store.sp

import android.content.Context
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object DebugPanelSharedPs : HSharedPreferences("debug_panel.prefs") {
    /**
     * Each delegate passes this object as its store, so all entries share debug_panel.prefs. The
     * key strings are what is persisted, so renaming a field changes nothing stored, but changing
     * a key string means the old stored value is no longer read.
     */
    private val logViewHostDelegate = HSharedPreferencesDelegate(this, "log_viewer_host", "")
    private val isLeakCanaryEnabledDelegate = HSharedPreferencesDelegate(this, "enable_leak_canary", false)
    /**
     * Environment is an Int entry with default 0, unlike the string header and room entries that
     * follow it.
     */
    private val envDelegate = HSharedPreferencesDelegate(this, "env", 0)
    private val envHeaderDelegate = HSharedPreferencesDelegate(this, "env_header", "")
    private val envRoomDelegate = HSharedPreferencesDelegate(this, "env_room", "")
    private val lastBoeTagDelegate = HSharedPreferencesDelegate(this, "last_boe_tag", "")
    private val isPhotoAutoSaveDelegate = HSharedPreferencesDelegate(this, "is_photo_auto_save", false)
    private val isQuestionIdShowDelegate = HSharedPreferencesDelegate(this, "is_question_id_show", false)
    private val isNewQuestionCardDelegate = HSharedPreferencesDelegate(this, "is_new_question_card", false)
    private val isWebviewholderEndlineShowDelegate = HSharedPreferencesDelegate(this, "is_webviewholder_endline_show", false)
    private val isFeedInfoShowDelegate = HSharedPreferencesDelegate(this, "is_feed_info_show", false)
    private val isUEToolEnabledDelegate = HSharedPreferencesDelegate(this, "is_uetool_enabled", false)
    private val isNewUserGuideEnableDelegate = HSharedPreferencesDelegate(this, "is_new_user_guide_enabled", false)
    private val isOperationDialogFrequencyDisabledDelegate = HSharedPreferencesDelegate(this, "is_operation_dialog_frequency_disabled", false)
    private val isNewUserTaskFinishedDisabledDelegate = HSharedPreferencesDelegate(this, "is_new_user_task_finished_disabled", false)
    /**
     * This is one of the few boolean entries whose default is true; the URL white list and HTTP
     * check switches below are the others.
     */
    private val isFeedDetailPreloadEnabledDelegate = HSharedPreferencesDelegate(this, "is_feed_detail_preload_enabled", true)
    private val isHierarchyReviewDelegate = HSharedPreferencesDelegate(this, "review_hierarchy", false)
    private val keepDictationCardOpenDelegate = HSharedPreferencesDelegate(this, "keep_dictation_card_open", false)
    private val openPracticeInfoDelegate = HSharedPreferencesDelegate(this, "key_open_practice_info", false)
    private val schemaLinkDelegate = HSharedPreferencesDelegate(this, "key_schema", "")
    private val loginMobileDelegate = HSharedPreferencesDelegate(this, "key_login_mobile", "")
    private val isAutoCaseOpenDelegate = HSharedPreferencesDelegate(this, "is_auto_case_open", false)
    private val autoCaseDataDelegate = HSharedPreferencesDelegate(this, "auto_case_data", "")
    private val openPublishRecordFPSDelegate = HSharedPreferencesDelegate(this, "key_open_publish_record_fps", false)
    private val isOralPracticeDebugShowDelegate = HSharedPreferencesDelegate(this, "is_oral_practice_debug_show", false)
    private val isByteWebViewDebugEnableDelegate = HSharedPreferencesDelegate(this, "is_bytewebview_debug", false)
    /**
     * The default here is evaluated once, during object initialization, by calling
     * getDefJSBridgeAuthSwitch. It therefore needs the app context to be obtainable the first time
     * DebugPanelSharedPs is touched.
     */
    private val isJSBridgeAuthOpenDelegate = HSharedPreferencesDelegate(this, "is_js_bridge_auth_open", getDefJSBridgeAuthSwitch())
    private val urlWhiteListEnabledDelegate = HSharedPreferencesDelegate(this, "is_url_white_list_enabled", true)
    private val urlHttpCheckEnabledDelegate = HSharedPreferencesDelegate(this, "is_url_http_check_enabled", true)
    private val rectifyToastDebugEnableDelegate = HSharedPreferencesDelegate(this, "rectify_toast_debug_enable", false)
    private val oldQuestionCardUrlDelegate = HSharedPreferencesDelegate(this, "old_question_card_url", "")
    /**
     * Every other string entry defaults to empty, but this one defaults to a fixed URL.
     */
    private val newQuestionCardUrlDelegate = HSharedPreferencesDelegate(this,
                                                                        "new_question_card_url",
                                                                        "http://h5-boe.parent-app.example/fe_page/parent_question_card/v2?test=xiaoti")

    /**
     * 除 local_test 渠道外，JS Bridge 鉴权默认打开
     */
    private fun getDefJSBridgeAuthSwitch(): Boolean {
        // The object holds no Context of its own, so the app context is fetched from NCAppContext
        // inside the call. That call happens only once, while the delegate above is being built.
        val appContext: Context = NCAppContext.getAppContext()
        // Returns false only when the channel check matches local_test. For example, a local_test
        // build starts with auth off, and any other channel starts with it on, until a value is
        // written.
        return !ChannelUtil.checkChannel(appContext, "local_test")
    }

    /**
     * Each public var reads and writes through the private delegate of matching name via Kotlin's
     * by keyword, so the key and default come only from the fields above.
     */
    var logViewHost by logViewHostDelegate
    var isLeakCanaryEnabled by isLeakCanaryEnabledDelegate
    var env by envDelegate
    var envHeader by envHeaderDelegate
    var envRoom by envRoomDelegate
    var lastBoeTag by lastBoeTagDelegate
    var isPhotoAutoSave by isPhotoAutoSaveDelegate
    var isQuestionIdShow by isQuestionIdShowDelegate
    var isNewQuestionCard by isNewQuestionCardDelegate
    var isWebviewholderEndlineShow by isWebviewholderEndlineShowDelegate
    var isFeedInfoShow by isFeedInfoShowDelegate
    var isUEToolEnabled by isUEToolEnabledDelegate
    var isNewUserGuideEnable by isNewUserGuideEnableDelegate
    var isOperationDialogFrequencyDisabled by isOperationDialogFrequencyDisabledDelegate
    var isNewUserTaskFinishedDisabled by isNewUserTaskFinishedDisabledDelegate
    var isFeedDetailPreloadEnabled by isFeedDetailPreloadEnabledDelegate
    var isHierarchyReview by isHierarchyReviewDelegate
    var keepDictationCardOpen by keepDictationCardOpenDelegate
    var openPracticeInfo by openPracticeInfoDelegate
    var schemaLink by schemaLinkDelegate
    var loginMobile by loginMobileDelegate
    var isAutoCaseOpen by isAutoCaseOpenDelegate
    var autoCaseData by autoCaseDataDelegate
    var openPublishRecordFPS by openPublishRecordFPSDelegate
    var isOralPracticeDebugShow by isOralPracticeDebugShowDelegate
    var isByteWebViewDebugEnable by isByteWebViewDebugEnableDelegate
    var isJSBridgeAuthOpen by isJSBridgeAuthOpenDelegate
    var urlWhiteListEnabled by urlWhiteListEnabledDelegate
    var urlHttpCheckEnabled by urlHttpCheckEnabledDelegate
    var rectifyToastDebugEnable by rectifyToastDebugEnableDelegate
    var oldQuestionCardUrl by oldQuestionCardUrlDelegate
    /**
     * Adding a setting needs two pieces: a private delegate with its key and default, and a var
     * here that delegates to it.
     */
    var newQuestionCardUrl by newQuestionCardUrlDelegate

}
