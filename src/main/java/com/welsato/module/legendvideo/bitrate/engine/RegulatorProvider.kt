/*
 * Builds one bitrate regulator on first access and keeps it for later calls. The getter first
 * consults PatchProxy, then returns cachedRegulator if it is set. Otherwise it builds the
 * regulator from GearConfigHolder's default gear config and a new RegulatorCoefficients and stores
 * the result.
 */
package com.welsato.module.legendvideo.bitrate.engine

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.module.legendvideo.bitrate.GearConfigHolder
import com.welsato.module.legendvideo.bitrate.RegulatorCoefficients
import com.ss.android.ugc.lib.video.bitrate.regulator.b.c_2

object RegulatorProvider {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Assigned only by the getter; if the build yields null, the next access builds again.
     */
    private var cachedRegulator: c_2? = null

    // Built on first access and reused afterwards
    val regulator: c_2?
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                9394
            )
            if (result.isSupported) {
                return result.result as c_2?
            }
            if (cachedRegulator != null) {
                return cachedRegulator
            }
            // The gear config seeds the builder, a(...) adds the coefficients and the closing a()
            // yields the regulator that is cached.
            cachedRegulator = com.ss.android.ugc.lib.video.bitrate.regulator.b.b_2.a_2(
                GearConfigHolder.getDefaultGearConfig()
            )
                .a(RegulatorCoefficients())
                .a()
            return cachedRegulator
        }
}
