/*
 * Links anti-addiction resume interception to the interrupt stack, pausing or resuming game ad
 * activity through GameAdManagerService when interrupted or continued.
 */
package com.bytedance.bdp.app.minigame.basic.interrupt

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.ad.GameAdManagerService
import com.tt.miniapp.game.health.AntiAddictionMgr

class AntiInterrupted(private val antiMgr: AntiAddictionMgr?, private val mApp: BdpAppContext) : IInterrupted {

    override val role: Int
        get() = 2

    override fun isValid(): Boolean {
        // With no manager the entry is invalid, so the service marks and skips it.
        return antiMgr?.interceptResume() ?: false
    }

    override fun onInterrupt(causeRole: Int) {
        mApp.getService(GameAdManagerService::class.java).onPauseActivity()
    }

    override fun onContinue(causeRole: Int) {
        mApp.getService(GameAdManagerService::class.java).onResumeActivity()
    }
}
