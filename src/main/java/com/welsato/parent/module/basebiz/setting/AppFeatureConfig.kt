/*
 * Gathers app-wide feature switches, texts, links and limits that Gson reads from one JSON object,
 * one field per serialized key. A key missing from the JSON leaves the initializer's value, so
 * every field here doubles as the offline default. A key that is present replaces the whole value,
 * not part of it. The setters are private, so outside code only reads, and getDefault returns a
 * new instance with these defaults unless a patch proxy answers first.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class AppFeatureConfig {
    @SerializedName("enable_exam_paper_guide_tips")
    private var enableExamPaperGuideTips: Boolean = false

    @SerializedName("enable_http_downgrade")
    private var enableHttpDowngrade: Boolean = false

    @SerializedName("open_study_report")
    private var openStudyReport: Boolean = true

    /**
     * The cap of 5 holds until the server sends max_day_practice_generate_count.
     */
    @SerializedName("max_day_practice_generate_count")
    private var maxDayPracticeGenerateCount: Int = 5

    @SerializedName("exam_paper_guide_tips_text")
    private var examPaperGuideTipsText: String = "目前，定制提分练习只支持4年级下和5年级上的数学题目（苏教版）。更多版本老师们在努力研究，敬请期待。"

    @SerializedName("share_qr_code_content")
    var shareQrCodeContent: String = "https://d.edu-app.example/D1S7/"
        private set

    @SerializedName("open_screen_adaptation")
    var openScreenAdaptation: Boolean = true
        private set

    @SerializedName("open_blur_check")
    var openBlurCheck: Boolean = true
        private set

    @SerializedName("open_rectify_check")
    var openRectifyCheck: Boolean = true
        private set

    /**
     * Declared as List but built with mutableListOf; a server list replaces all three channels
     * rather than adding to them.
     */
    @SerializedName("gecko_channels")
    var geckoChannels: List<String> = mutableListOf("parent", "question_card", "mathjax")
        private set

    @SerializedName("gecko_patterns")
    var geckoPatterns: List<String> = mutableListOf(
        "https://s3.edu-app.example/ies/h/",
        "https://sf1-tos.edu-app.example/obj/goofy/eh/parent/",
        "https://s3.static-cdn.example/em/static/lib/",
        "https://s3.edu-app.example/em/static/lib/"
    )
        private set

    @SerializedName("open_dictation_download")
    var openDictationDownload: Boolean = true
        private set

    @SerializedName("open_bridge_auth_protected")
    var openBridgeAuthProtected: Boolean = true
        private set

    @SerializedName("open_onekey_login")
    var openOnekeyLogin: Boolean = true
        private set

    /**
     * The factors read as milliseconds, computed in Int and then widened: mobile 1000*60*60*24*5 =
     * 432,000,000 (five days), telecom and telecom_v2 3,600,000 (one hour), unicom 600,000 (ten
     * minutes). Keep each product under Int's 2,147,483,647, since a 30-day value (2,592,000,000)
     * would wrap before toLong. A server map holding only "mobile" drops the other three keys.
     */
    @SerializedName("onekey_login_expired_time")
    var onekeyLoginExpiredTime: Map<String, Long> = mutableMapOf(
        "mobile" to (1000 * 60 * 60 * 24 * 5).toLong(),
        "telecom" to (1000 * 60 * 60).toLong(),
        "telecom_v2" to (1000 * 60 * 60).toLong(),
        "unicom" to (1000 * 60 * 10).toLong()
    )
        private set

    @SerializedName("dictation_continue_interval")
    var dictationContinueInterval: Int = 7
        private set

    @SerializedName("tos_upload_timeout_threshold")
    var tosUploadTimeoutThreshold: Long = 20L
        private set

    @SerializedName("open_timeout_exception_handler")
    private var openTimeoutExceptionHandler: Boolean = true

    @SerializedName("tapread_supportbook_url")
    var tapreadSupportBookUrl: String = "https://h5.edu-app.example/fe_page/parent_point_read_book_list"
        private set

    @SerializedName("tapread_introduce_url")
    private var tapreadIntroduceUrl: String = "https://s3.edu-app.example/ies/h/activity/1.0.0.76/index.html#/template/5e1547fe9912890010d3280a"

    @SerializedName("open_toast_bad_token_handler")
    private var openToastBadTokenHandler: Boolean = true

    @SerializedName("homepage_feed_section_title")
    private var homepageFeedSectionTitle: String = "推荐阅读"

    @SerializedName("contact_us_text")
    private var contactUsText: String = "免费领取学习资料"

    @SerializedName("contact_us_url")
    private var contactUsUrl: String = "https://s3.edu-app.example/ies/h/activity/contact/index.html#/contact"

    @SerializedName("is_quality_sdk_enable")
    var qualitySdkEnabled: Boolean = true
        private set

    @SerializedName("privacy_setting_url")
    var privacySettingUrl: String = "https://h5.edu-app.example/fe_page/parent_privacy_settings"
        private set

    fun getDefault(): AppFeatureConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11790)
        if (result.isSupported) {
            return result.result as AppFeatureConfig
        }
        return AppFeatureConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
