/*
 * Publishes an HEvent named show_activity_banner_guide, with null as its second argument, to
 * HEventPool on every invoke.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool

object ShowActivityBannerGuideCallback : () -> Unit {
    override fun invoke() {
        HEventPool.publish(HEvent("show_activity_banner_guide", null))
    }
}
