/*
 * Declares local settings kept under one storage key: two fixed variant codes and a computed group
 * result.
 */
package com.welsato.parent.module.basebiz.setting.localsettings

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(storageKey = "main_lamp_home_page_ab")
interface MainPageLocalSettings : ILocalSettings {
    fun isVid1(): Int

    fun isVid2(): Int

    val result: Int
}
