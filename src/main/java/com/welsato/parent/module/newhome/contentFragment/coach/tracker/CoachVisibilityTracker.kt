package com.welsato.parent.module.newhome.contentFragment.coach.tracker

import com.welsato.common.track.Event

/** Whether the coach tab is on show; each time it comes into view, coach_tab_show is tracked. */
object CoachVisibilityTracker {
    var isVisible = false
        private set

    fun updateVisibility(visible: Boolean) {
        if (visible && !isVisible) Event.create("coach_tab_show").log(null)
        isVisible = visible
    }
}
