/*
 * Reads the child list, user info and debug-panel environment values during startup and discards
 * them, then records the first-launch state for StartUpManager and LaunchTimer.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.init.LaunchTimer
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.home.startup.StartUpManager
import com.welsato.parent.module.login.UserInfoFacade

class SpPreloadTask : BaseTask() {

    override fun run() {
        load(IEHAccountService::class.java).getChildList()
        UserInfoFacade.getInstance().getUserInfo()

        //预加载env
        DebugPanelSharedPs.env
        DebugPanelSharedPs.envRoom
        DebugPanelSharedPs.envHeader

        // The new-user flag is true when the debug-panel guide toggle is on; otherwise it follows
        // isFirstLaunch, so the toggle off on a second launch gives false.
        StartUpManager.setNewUser(if (DebugPanelSharedPs.isNewUserGuideEnable) true else DefaultSharedPs.isFirstLaunch)
        LaunchTimer.setFirstLaunch(DefaultSharedPs.isFirstLaunch)
    }
}
