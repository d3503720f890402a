/*
 * Sets up device-id listening, AppLog and Npth, then requests a device info report, all in that
 * order and all from one Application instance.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.AppLogInitializer
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.npth.NpthInit
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.applog.DeviceInfoReporter
import com.welsato.parent.module.basebiz.setting.HSettings
import com.ss.android.common.AppContext

class AppLogInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10169).isSupported) return
        val application = getAppContext(c_2.b)
        // The cast requires the Application to implement DeviceIdGetListener; if it does not, a
        // ClassCastException is thrown before any later setup in run.
        DeviceIdHelper.addDidListener(application as DeviceIdGetListener)
        // Same rule for the NCAppContext instance, which must be an AppContext.
        AppLogInitializer.init(application, NCAppContext.getInstance() as AppContext)
        // The same Application is passed as both of the first two arguments, with the Npth config
        // read from HSettings.sdkSetting().
        NpthInit.init(application, application, HSettings.sdkSetting().npthConfig())
        // Called last, after AppLog and Npth have been initialized in this method.
        DeviceInfoReporter.reportDeviceInfo()
    }
}
