package com.tt.miniapp.container

import android.app.Activity

/**
 * What an exit type asks of the container: 100 the user closes the app (it goes to the
 * background, animated, and can come back hot), 3 the user dragged it away, 200 it ends after a
 * failure, 1 it ends without telling the launcher.
 */
object ContainerExitHelper {
    @JvmStatic
    fun isUserClose(exitType: Int): Boolean = exitType == 100 || exitType == 3

    @JvmStatic
    fun isMinimize(exitType: Int): Boolean = exitType == 100

    @JvmStatic
    fun isFinish(exitType: Int): Boolean = !isMinimize(exitType)

    /** A dragged-away container has moved already; the others animate out. */
    @JvmStatic
    fun needAnimation(exitType: Int): Boolean = exitType != 3 && exitType != 1

    /** An exit that plays no animation of its own ends at once, also in a float container. */
    @JvmStatic
    fun shouldFinishDirectly(exitType: Int): Boolean = !needAnimation(exitType)

    /** Whether a page change leaves the page the app opened with (page ids count from 1). */
    @JvmStatic
    fun shouldExit(pageId: Int): Boolean = pageId > 1

    @JvmStatic
    fun getExitReason(exitType: Int): String = when (exitType) {
        100 -> "close"
        3 -> "drag"
        200 -> "fail"
        else -> "other"
    }

    /**
     * A minimized app that has its own task moves that task back; otherwise (on the host's stack,
     * or finishing) its screen finishes.
     */
    @JvmStatic
    fun exitContainer(activity: Activity, minimize: Boolean, isAnimation: Boolean, isInHostStack: Boolean) {
        if (minimize && !isInHostStack && activity.isTaskRoot) {
            activity.moveTaskToBack(true)
        } else {
            activity.finish()
        }
        if (!isAnimation) {
            activity.overridePendingTransition(0, 0)
        }
    }
}
