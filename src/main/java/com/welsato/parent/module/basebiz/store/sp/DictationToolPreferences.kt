/*
 * Groups the dictation-tool settings and one-time UI flags under the dictation_tool_sp namespace.
 * Each setting pairs a private HSharedPreferencesDelegate, which holds the key string and the
 * default, with a property that reads and writes through that delegate. The key string, not the
 * property name, identifies a stored value. So renaming a property is harmless, but changing a key
 * stops it reading anything written under the old key. Defaults apply until a value is written.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object DictationToolPreferences : HSharedPreferences(namespace = "dictation_tool_sp") {

    /**
     * 词语默写 听写
     * 播放间隔
     */
    private val playWaitIntervalDelegate = HSharedPreferencesDelegate(
        this,
        "play_wait_interval",
        5000L
    )

    /**
     * Long value with a default of 5000.
     */
    var playWaitInterval: Long by playWaitIntervalDelegate

    /**
     * 词语默写 听写
     * 重复次数
     */
    private val repeatCountDelegate = HSharedPreferencesDelegate(this, "repeat_count", 2)

    /**
     * Int count, 2 until written.
     */
    var repeatCount: Int by repeatCountDelegate

    /**
     * 词语默写 听写
     * 内容播放顺序
     */
    private val playOrderDelegate = HSharedPreferencesDelegate(
        this,
        "play_order",
        1
    )

    /**
     * Int code, 1 by default.
     */
    var playOrder: Int by playOrderDelegate

    private val screenLightDelegate = HSharedPreferencesDelegate(this, "screen_light", 1)

    /**
     * Int setting under screen_light, 1 by default.
     */
    var screenLight: Int by screenLightDelegate

    /*
    课本选择页面
     */
    private val hasShowedBookChoosePageDelegate =
        HSharedPreferencesDelegate(this, "hasShowedBookChoosePage", false)

    /**
     * Declared val, so this object only reads the flag. It stays false unless something writes the
     * hasShowedBookChoosePage key, whose camelCase form differs from the snake_case keys around
     * it.
     */
    val hasShowedBookChoosePage: Boolean by hasShowedBookChoosePageDelegate

    private val hasShowEnglishChoosePageDelegate =
        HSharedPreferencesDelegate(this, "english_book_choose_page_showed", false)

    /**
     * Tracked separately from the Chinese flag, so each language's choose page is marked on its
     * own.
     */
    var hasShowEnglishChoosePage: Boolean by hasShowEnglishChoosePageDelegate

    private val hasShowChineseChoosePageDelegate =
        HSharedPreferencesDelegate(this, "chinese_book_choose_page_showed", false)

    var hasShowChineseChoosePage: Boolean by hasShowChineseChoosePageDelegate
    /**
     * 上次使用的默写内容
     */
    private val lastDictationInfoDelegate =
        HSharedPreferencesDelegate(this, "last_dictation_info", "")

    /**
     * Text value, holding the empty-string default until written.
     */
    var lastDictationInfo: String by lastDictationInfoDelegate


    /**
     * 默写中是否显示中文内容
     */
    private val showZhDictationContentDelegate =
        HSharedPreferencesDelegate(this, "show_zh_dictation_content", true)

    /**
     * This is the only flag in this object that defaults to true, so Chinese content shows until
     * the flag is turned off.
     */
    var showZhDictationContent: Boolean by showZhDictationContentDelegate

    /**
     * 英文默写播放模式
     */
    private val enPlayModeDelegate = HSharedPreferencesDelegate(this, "en_play_mode", 0)

    /**
     * Int mode code, 0 by default.
     */
    var enPlayMode: Int by enPlayModeDelegate

    /**
     * 是否展示弹窗，指导用户设置
     */
    private val showSettingGuideDialogDelegate =
        HSharedPreferencesDelegate(this, "show_setting_guide_dialog", false)

    var showSettingGuideDialog: Boolean by showSettingGuideDialogDelegate

    private val showFeedbackAskDialogDelegate =
        HSharedPreferencesDelegate(this, "show_feedback_ask_dialog", false)

    /**
     * Like the setting-guide flag, this starts false.
     */
    var showFeedbackAskDialog: Boolean by showFeedbackAskDialogDelegate

    /**
     * 是否用过默写工具
     */
    private val hasUsedDictationDelegate =
        HSharedPreferencesDelegate(this, "has_used_dictation", false)

    var hasUsedDictation: Boolean by hasUsedDictationDelegate

    /**
     * 是否正在展示默写引导气泡
     */
    private val isShowingDictationGuideBubbleDelegate =
        HSharedPreferencesDelegate(this, "is_showing_dictation_guide_bubble", false)

    /**
     * Unlike the has-shown flags, this records a current display state rather than a one-time
     * mark.
     */
    var isShowingDictationGuideBubble: Boolean by isShowingDictationGuideBubbleDelegate

    /**
     * 底部是否已经展示过自定义中文内容引导
     */
    private val hasShowCustomBottomCNGuideDelegate =
        HSharedPreferencesDelegate(this, "has_show_custom_cn_bottom_guide", false)

    /**
     * The key puts cn before bottom, the reverse of the property name's order.
     */
    var hasShowCustomBottomCNGuide: Boolean by hasShowCustomBottomCNGuideDelegate

    /**
     * 是否展示过添加自定义中文内容的tips
     */
    private val hasShowAddCustomCNTipsDelegate =
        HSharedPreferencesDelegate(this, "has_show_custom_cn_tips", false)

    /**
     * Key is has_show_custom_cn_tips, without the word add.
     */
    var hasShowAddCustomCNTips: Boolean by hasShowAddCustomCNTipsDelegate

}
