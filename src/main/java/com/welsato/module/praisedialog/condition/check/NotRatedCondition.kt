/*
 * Passes until the stored praise-button flag is set, which DialogManager does in onPraiseClick.
 */
package com.welsato.module.praisedialog.condition.check

import android.content.Context
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp

/**
 * 用户未点过好评按钮。
 */
class NotRatedCondition : PraiseCondition {
    override fun check(context: Context): Boolean {
        return !PraiseDialogSp.hasClickedPraiseBtn
    }
}
