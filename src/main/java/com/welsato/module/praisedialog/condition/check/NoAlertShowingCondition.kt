/*
 * Passes only when HAlert finds no alert request for the context's activity class.
 */
package com.welsato.module.praisedialog.condition.check

import android.app.Activity
import android.content.Context
import com.welsato.parent.module.commonui.alert.alertbase.HAlert

/**
 * desc 当前页面没有alert在展示
 */
class NoAlertShowingCondition: PraiseCondition {
    override fun check(context: Context): Boolean {
        // A context that is not an Activity yields a null class here.
        val activityClz = if (context is Activity) context.javaClass else null
        return HAlert.findAlertRequest(clazz = activityClz).isEmpty()
    }
}
