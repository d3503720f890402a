package com.welsato.parent.module.commonui.guidetask

/** What runs once the guide queue has no task left (HGuideTaskManager.addTaskFinishedBlock). */
typealias GuideTaskFinishBlock = () -> Unit

object GuideConstants {
    object ShowPriority {
        /** The type a task has unless it sets one (the dialogs of the home page). */
        const val TYPE_DEFAULT = 1

        /** The home page's activity-banner guide. */
        const val TYPE_ACTIVITY_BANNER = 8

        /** The order in which HGuideTaskManager shows the queued types; a type not listed is never shown. */
        @JvmField
        val PRIORITY_ARRAY = intArrayOf(TYPE_DEFAULT, TYPE_ACTIVITY_BANNER)
    }
}
