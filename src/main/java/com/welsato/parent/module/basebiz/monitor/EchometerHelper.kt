/*
 * Starts the Echometer library only when the device runs API 21 through 25 and ChannelUtil reports
 * debugging as enabled for the application's channel. The version test is a separate public
 * function, isEchometerSupported, so it can be checked without initializing anything.
 */
package com.welsato.parent.module.basebiz.monitor

import android.app.Application
import android.os.Build
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.log.HLogger

object EchometerHelper {
    // 仅在5.0-7.1的机型且可调试的渠道上初始化Echometer
    fun initEchometer(application: Application) {
        // Returns early without doing anything when PatchProxy reports this call as supported.
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, changeQuickRedirect, false, 11583)
                .isSupported
        ) {
            return
        }
        if (isEchometerSupported() && ChannelUtil.isDebugEnable(application)) {
            HLogger.tag("module-biz").i("EchometerHelper init")
            com.bytedance.f.a.a_2.a(application)
        }
    }

    fun isEchometerSupported(): Boolean {
        // The Kotlin range is inclusive, so API 21 and API 25 pass, while API 20 or API 26 return
        // false.
        return Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.N_MR1
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
