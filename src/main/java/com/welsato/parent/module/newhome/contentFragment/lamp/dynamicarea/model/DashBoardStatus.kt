package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

/** The lamp tab's dashboard: the child's status line, and the page that tells more ([link]). */
class DashBoardStatus(private val title: String, val link: String) {
    fun statusText(): String = title

    fun moreText(): String = if (link.isEmpty()) "" else NCAppContext.getAppContext().getString(R.string.home_dashboard_more)

    companion object {
        fun empty() = DashBoardStatus("", "")
    }
}
