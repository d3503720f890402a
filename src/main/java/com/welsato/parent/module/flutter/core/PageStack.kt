/*
 * Holds one process-wide stack of open Flutter pages, last element on top, and searches it for
 * pages and tracking targets; getPageStack hands out the live stack, not a copy.
 */
package com.welsato.parent.module.flutter.core

import com.welsato.common.track.PageTrackable
import java.util.Stack

internal object PageStack {
    private val pageStack = Stack<FlutterPage>()

    @JvmStatic
    fun pushPage(page: FlutterPage) {
        pageStack.add(page)
    }

    @JvmStatic
    fun removePage(page: FlutterPage) {
        pageStack.remove(page)
    }

    @JvmStatic
    fun getPageStack() = pageStack

    @JvmStatic
    fun getTopPage(): FlutterPage? {
        return if (pageStack.isNotEmpty()) pageStack.lastElement() else null
    }

    @JvmStatic
    fun findTrack(token: String?, pageName: String): PageTrackable? {
        // Scans a copy from bottom to top; the array is one slot longer than the stack, so its
        // final slot is null, which page?.let skips.
        val array = pageStack.toArray(arrayOfNulls<FlutterPage>(pageStack.size + 1))
        for (page in array) {
            val track = page?.let { it.findVirtualPage(token, pageName) }
            if (track != null) return track
        }
        return null
    }

    @JvmStatic
    fun findPageByUniqueId(uniqueId: String): FlutterPage? {
        // Searches from the top of the stack downwards
        return pageStack.lastOrNull { it.containInstance(uniqueId) }
    }
}
