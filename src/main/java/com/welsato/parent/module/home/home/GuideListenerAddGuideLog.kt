/*
 * Builds a log message on demand, appending the held event's obj through its string template.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.basebiz.event.heventpool.HEvent

class GuideListenerAddGuideLog constructor(private val event: HEvent) : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add_guide ${event.obj}"
    }
}
