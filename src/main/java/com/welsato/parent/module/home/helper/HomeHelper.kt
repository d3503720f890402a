package com.welsato.parent.module.home.helper

import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.newhome.contentFragment.main.service.api.IDeviceJudgeService

/** What the new home's tabs ask about the account and the selected device. */
object HomeHelper {

    @JvmStatic
    fun isLoggedIn(): Boolean = load(ILoginService::class.java).isLogin(NCAppContext.getAppContext())

    /** Whether the selected child's device is a study lamp. */
    @JvmStatic
    fun isLampDevice(): Boolean = load(IDeviceJudgeService::class.java).isLamp()

    /** The myopia prevention system is the lamp's: it is open while the selected device is a lamp. */
    @JvmStatic
    fun isMyopiaPreventionOpen(): Boolean = isLampDevice()
}
