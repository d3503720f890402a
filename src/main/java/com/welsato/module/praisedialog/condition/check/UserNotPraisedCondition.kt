/*
 * Passes until the stored continuousNotPraised flag is set, which DialogManager does once
 * notPraisedCount reaches two.
 */
package com.welsato.module.praisedialog.condition.check

import android.content.Context
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp

/**
 * 用户连续两次未点“喜欢”后，不再请求评分
 */
class UserNotPraisedCondition : PraiseCondition {

    override fun check(context: Context): Boolean {
        return !PraiseDialogSp.continuousNotPraised
    }
}
