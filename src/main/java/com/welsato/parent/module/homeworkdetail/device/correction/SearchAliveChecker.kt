/*
 * Matcher whose result depends only on the search setting. pageMd5Hash and subjectId are ignored,
 * and the setting is reread on every call.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast

/**
 * 配置了提示文案时拦截搜索并弹出该提示
 */
internal class SearchAliveChecker : ItemMatcher {

    override fun matches(pageMd5Hash: Long, subjectId: Long): Boolean {
        val toast = HSettings.homeworkSearchAliveSetting().lampQuestionCardForbiddenTip
        // An empty tip gives false with no toast. A non-empty tip shows the toast as a side
        // effect, then returns true.
        return if (toast.isNotEmpty()) {
            HToast.show(toast)
            true
        } else {
            false
        }
    }
}
