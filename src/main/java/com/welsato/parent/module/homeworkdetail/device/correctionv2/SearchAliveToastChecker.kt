/*
 * An ItemMatcher that ignores both of its arguments and decides only from the homework
 * search-alive setting, showing a toast as a side effect whenever it matches.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.homeworkdetail.device.correction.ItemMatcher
import com.welsato.uikit.module.toast.HToast

/**
 * 配置的提示文案非空时弹出提示并返回 true
 */
internal class SearchAliveToastChecker : ItemMatcher {
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    override fun matches(leftSize: Long, leftCorrectId: Long): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(leftSize, leftCorrectId),
            this,
            changeQuickRedirect,
            false,
            20158
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // The setting is read on every call, so a changed tip applies to the next call, and each
        // matching call shows the toast again.
        val alive = HSettings.homeworkSearchAliveSetting().lampQuestionCardForbiddenTip
        if (alive.isNotEmpty()) {
            HToast.show(alive)
            return true
        }
        return false
    }
}
