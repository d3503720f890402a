/*
 * Holds four switches in the "tap_read_sp" store. Callers read and assign the public properties,
 * while the private delegates hold the stored keys and defaults.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object TapReadSp: HSharedPreferences("tap_read_sp") {
    /**
     * Off by default, unlike the three switches below, which start true until something writes
     * false.
     */
    private val isEntranceEnabledDelegate = HSharedPreferencesDelegate(this, "is_entrance_enabled", false)
    private val isShowChineseTransformDelegate = HSharedPreferencesDelegate(this, "is_show_chinese_transform", true)
    private val isFirstGuideBubbleDelegate = HSharedPreferencesDelegate(this, "is_first_guide_bubble", true)
    private val isFirstGuideDelegate = HSharedPreferencesDelegate(this, "is_first_guide", true)
    var isEntranceEnabled by isEntranceEnabledDelegate
    var isShowChineseTransform by isShowChineseTransformDelegate
    var isFirstGuideBubble by isFirstGuideBubbleDelegate
    var isFirstGuide by isFirstGuideDelegate
}
