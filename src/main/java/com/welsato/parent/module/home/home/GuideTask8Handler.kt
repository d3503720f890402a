/*
 * Sets a guide task protocol to type 8, passes ShowActivityBannerGuideCallback to show, and gives
 * checkShow a predicate that depends on the presenter's tab state and the current activity's
 * class.
 */
package com.welsato.parent.module.home.home

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.checkShow
import com.welsato.parent.module.commonui.guidetask.show

class GuideTask8Handler constructor(private val presenter: HomeActivityPresenter) :
        (GuideTaskProtocol) -> Unit {
    override fun invoke(protocol: GuideTaskProtocol) {
        protocol.type = 8
        protocol.show(ShowActivityBannerGuideCallback)
        protocol.checkShow {
            // With no current activity, let yields null, and null == true is false, so the
            // predicate returns false.
            ActivityManager.getInstance().currentActivity?.let {
                // 需要位于Home　Tab & 在当前activity中才展示
                (presenter.isHomeOrLampTab() && it::class.java == HomeActivity::class.java)
            } == true
        }
    }
}
