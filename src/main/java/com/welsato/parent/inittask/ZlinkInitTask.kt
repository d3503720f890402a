/*
 * A startup task that first notifies the home and user-center services. It then starts the
 * deep-link helper with the application context when both the restricted-mode check and the
 * clipboard-switch check pass. Finally it logs the switch value.
 */
package com.welsato.parent.inittask

import android.app.Application

import com.bytedance.lego.init.model.d
import com.bytedance.lego.init.util.c_2
import com.welsato.common.base.log.HLogger
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.deeplink.DeepLinkHelper
import com.welsato.parent.module.newhome.service.NewHomeServiceManager
import com.welsato.parent.module.newhome.service.api.INewHomeService
import com.welsato.parent.module.store.sp.AppSp
import com.welsato.parent.module.usercenter.service.UserCenterServiceManager
import com.welsato.parent.module.usercenter.service.api.IUserCenterService

class ZlinkInitTask : d() {

    override fun run() {
        // Because of the nullable cast, a missing service is skipped by the safe call, but a
        // service of another type would still throw ClassCastException.
        val newHomeService = NewHomeServiceManager.getService(INewHomeService::class.java) as INewHomeService?
        newHomeService?.onZlinkInit()
        val userCenterService = UserCenterServiceManager.getService(IUserCenterService::class.java) as IUserCenterService?
        userCenterService?.onZlinkInit()

        HSettings.zlinkSwitchSettings().isClipboardEnable()
        val application: Application = getAppContext(c_2.b)
        // The link SDK starts only outside restricted mode and with the clipboard switch on.
        if (!AppSp.isRestrictedMode() && HSettings.zlinkSwitchSettings().isClipboardEnable()) {
            DeepLinkHelper.init(application)
        }
        // The switch is read again here, separately from the check, so the logged value is the
        // setting at logging time.
        HLogger.tag("ZlinkInitTask").i("${this.javaClass.name} clipboardEnable ${HSettings.zlinkSwitchSettings().isClipboardEnable()}")
    }
}
