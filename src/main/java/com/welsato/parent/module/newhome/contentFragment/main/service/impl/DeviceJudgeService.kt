/*
 * Classifies the selected device by comparing its appId to one fixed value for each kind. Every
 * call reads the selected device from the account service again, so the answer follows the current
 * selection.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.impl

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IDeviceJudgeService

@ClaymoreImpl
class DeviceJudgeService : IDeviceJudgeService {
    override fun isLamp(): Boolean {
        val appId =
            load(IEHAccountService::class.java).getSelectedDevice()?.appId
        // With no selected device the appId is null, so the check returns false rather than
        // throwing.
        return appId == 1797
    }

    override fun isWatch(): Boolean {
        val appId =
            load(IEHAccountService::class.java).getSelectedDevice()?.appId
        return appId == 4907
    }

    override fun isPad(): Boolean {
        val appId =
            load(IEHAccountService::class.java).getSelectedDevice()?.appId
        return appId == 4495
    }
}
