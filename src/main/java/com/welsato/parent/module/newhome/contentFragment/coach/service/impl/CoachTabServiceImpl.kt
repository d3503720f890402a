package com.welsato.parent.module.newhome.contentFragment.coach.service.impl

import android.app.Activity
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.newhome.contentFragment.coach.service.api.CoachTabController
import com.welsato.parent.module.newhome.contentFragment.coach.service.api.CoachTabService

/** The coach tab has no controller of its own here; a click on the tab is tracked as coach_tab_click. */
class CoachTabServiceImpl : CoachTabService {
    override val tabController: CoachTabController? = null

    override fun handleTabEvent(activity: Activity) {
        Event.create("coach_tab_click").log(activity as? ITrackHandler)
    }
}
