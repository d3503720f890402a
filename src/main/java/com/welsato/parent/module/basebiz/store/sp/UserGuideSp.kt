/*
 * Records which guides and first-time search steps the user has already seen, as flags in the
 * "user_guide.prefs" store. Each public property reads and writes through a private delegate that
 * pairs a stored key with a default.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object UserGuideSp : HSharedPreferences("user_guide.prefs") {

    private val singleQuestionSearchDelegate = HSharedPreferencesDelegate(this, "single_question_search", false)
    private val hasUsePageSearchDelegate = HSharedPreferencesDelegate(this, "has_use_page_search", false)
    private val ifShowHandwritingGuideDelegate = HSharedPreferencesDelegate(this, "if_show_handwriting_guide", false)
    private val ifShowKeyboardExchangeDelegate = HSharedPreferencesDelegate(this, "if_show_keyboard_exchange", false)
    /**
     * The stored key differs from the property name. Keep the key string as it is, or values saved
     * under it are no longer read.
     */
    private val ifHasShowPhotoTipsAlertDelegate = HSharedPreferencesDelegate(this, "if_show_photo_search_tip_alert", false)
    /**
     * The default is read from HomePagePrefs only once, when this object is first used, so later
     * changes to that flag do not change it.
     */
    private val isFirstSearchDelegate = HSharedPreferencesDelegate(this, "is_first_search", HomePagePrefs.instance.isCourseNewHome)

    //首次使用单题 搜题
    var hasUseSingleQuestionSearch by singleQuestionSearchDelegate

    //首次使用整页 搜题
    var hasUsePageSearch by hasUsePageSearchDelegate

    var ifShowHandwritingGuide by ifShowHandwritingGuideDelegate

    //今后展示键盘引导动画
    var ifShowKeyboardExchange by ifShowKeyboardExchangeDelegate

    //是否展示过拍照tips
    var ifHasShowPhotoTipsAlert by ifHasShowPhotoTipsAlertDelegate

    //是否首次搜题
    var isFirstSearch by isFirstSearchDelegate


}
