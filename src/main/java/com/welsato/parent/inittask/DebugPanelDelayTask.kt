/*
 * Installs a shake gesture that opens the debug panel, only when ChannelUtil reports debugging
 * enabled for the Application. run gets the Application and hands it to setupDebugPanel, which
 * starts ShakeDetector with a DebugPanelShakeCallback. On each shake, the callback vibrates for
 * 100 ms and starts the debug panel through the IDebugPanelService from load.
 */
package com.welsato.parent.inittask

import android.app.Application
import android.content.Context
import android.os.Vibrator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.c_2
import com.c.shake.ShakeDetector
import com.c.shake.ShakeDetector.ShakeListener
import com.welsato.common.base.ChannelUtil
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.debugpanel.api.IDebugPanelService

class DebugPanelDelayTask : c_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10182).isSupported) return
        // The fully qualified name is needed because the simple name c_2 here refers to the
        // imported base class.
        setupDebugPanel(getAppContext(com.bytedance.lego.init.util.c_2.b))
    }

    private fun setupDebugPanel(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, quickRedirect, false, 10183).isSupported) return
        // When debugging is not enabled, no detector is started, so shaking does nothing.
        if (!ChannelUtil.isDebugEnable(application)) return
        ShakeDetector.start(application, DebugPanelShakeCallback(application))
    }

    class DebugPanelShakeCallback(private val application: Application) : ShakeListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onShake() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10181).isSupported) return
            val vibrator: Vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The 100 millisecond buzz comes before the panel opens, as feedback for the shake.
            vibrator.vibrate(100)
            load(IDebugPanelService::class.java).startDebugPanel(application)
        }
    }
}
