/*
 * Alert action that finishes each activity in ActivityManager's list whose class differs from the
 * home activity class that IHomeService reports.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.home.api.IHomeService

internal val FinishNonHomeActivitiesAction: (request: AlertRequest) -> Unit = {
    for (activity in ActivityManager.getInstance().activityList) { //首页下方的页面全部finish掉
        // Exact class comparison, so subclasses of the home activity are finished too.
        if (activity::class.java != load(IHomeService::class.java).getHomeActivityClz()) {
            activity.finish()
        }
    }
}
