/*
 * Builds the effect that shows the schedule network-error toast; each call reads the string
 * resource again, so the object keeps no state and can be shared.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect

// 展示网络失败的effect
object ScheduleOnFailEffect : () -> ScheduleEffect {
    override fun invoke(): ScheduleEffect {
        // Uses the application context rather than a screen's context, so no view or activity has
        // to be passed in.
        val errorTips = NCAppContext.getAppContext()
            .getString(R.string.home_schedule_network_error)
        return ScheduleEffect.ShowToastEffect(errorTips)
    }

}
