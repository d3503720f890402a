/*
 * Calls HSettings.commonSetting() and discards the result, so settings are loaded during startup.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.basebiz.setting.HSettings

class SettingsPreloadTask : BaseTask() {
    override fun run() {
        HSettings.commonSetting()
    }
}
