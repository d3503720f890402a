/*
 * Passes once ten days have elapsed since the stored last show time, which DialogManager sets in
 * onShow.
 */
package com.welsato.module.praisedialog.condition.check

import android.content.Context
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp

/**
 * APP 内距离上一次请求超过指定时间
 */
class TenDayIntervalCondition : PraiseCondition {

    override fun check(context: Context): Boolean {
        // The product is 864,000,000 ms, computed as a Long.
        if (System.currentTimeMillis() - PraiseDialogSp.lastShowTime < 1000 * 60 * 60 * 24 * 10L) {
            return false
        }
        return true
    }
}
