/*
 * Builds a log line with HGuideTaskManager.getCount(), read at each invoke rather than once.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager

object TryStartShowGuideLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter tryStartShowGuide ${HGuideTaskManager.getCount()}"
    }
}
