package com.welsato.parent.module.newhome.contentFragment.coach.service.api

import android.app.Activity

/** The coach tab's own work: its controller (when it has one) and what a click on the tab does. */
interface CoachTabService {
    val tabController: CoachTabController?

    fun handleTabEvent(activity: Activity)
}

/** Follows the coach tab page from its creation and each time it resumes. */
interface CoachTabController {
    fun onInit()

    fun onResume()
}
