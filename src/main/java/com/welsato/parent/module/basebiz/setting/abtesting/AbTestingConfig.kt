package com.welsato.parent.module.basebiz.setting.abtesting

import com.bytedance.news.common.settings.SettingsManager
import com.welsato.parent.module.basebiz.setting.IParentAppSetting

/** The A/B settings that the practice screens read. */
object AbTestingConfig {
    /** Whether an online practice shows its question list before the answering screen. */
    val onlineConfig: OnlinePracticeConfig
        get() = SettingsManager.obtain(IParentAppSetting::class.java).onlinePracticeABSetting()
}
