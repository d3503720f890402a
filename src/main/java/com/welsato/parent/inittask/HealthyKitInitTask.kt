/*
 * Builds an AppInfo from the app id, app name, channel and manifest version name, then uses it to
 * initialize the health service returned by HealthServiceProvider.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.bytedance.lego.init.util.getInitContext
import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCConfig
import com.welsato.parent.getAppContext
import com.teldalix.healthy.HealthServiceProvider
import com.teldalix.healthy.AppInfo

class HealthyKitInitTask : BaseTask() {
    override fun run() {
        val healthService = HealthServiceProvider.getService()
        val appId = NCConfig.AID.toString()
        val appName = NCConfig.APP_NAME
        // Channel and version name are read through getInitContext(), while init below receives
        // TaskPriority's application context instead.
        val channel = AppInfos.getUmengChannel(getInitContext().getAppContext())
        val versionName = AppInfos.getManifestVersionName(getInitContext().getAppContext())
        // The last two AppInfo fields are always passed as empty strings.
        healthService.init(AppInfo(appId, appName, channel, versionName, "", ""), TaskPriority.getAppContext())
    }
}
