/*
 * Reopens a mini app from a stored schema through the platform service, reusing the scheduler's
 * start mode. With a null schema it does nothing.
 */
package com.tt.miniapp.business.launch

import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.platform.BdpPlatformService

internal class SchemaOpenTask(private val info: SchemaInfo?, private val scheduler: LaunchScheduler) : Runnable {
    override fun run() {
        if (info != null) {
            val startUpParam = BdpStartUpParam()
            // The start mode is read when the task runs, not when it was created.
            startUpParam.startMode = scheduler.getStartMode()
            val bdpPlatformService = BdpManager.getInst().getService(BdpPlatformService::class.java)
            bdpPlatformService.open(info.toSchema(), startUpParam, null)
        }
    }
}
