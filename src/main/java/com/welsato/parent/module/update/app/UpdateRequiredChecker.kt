/*
 * Requires an update only when a download URL exists and latestVersionCode is strictly greater
 * than the app's updateVersionCode, so equal versions return false.
 */
package com.welsato.parent.module.update.app

import com.bytedance.app_updater.core.ProgressListener
import com.bytedance.app_updater.model.UpdateInfo
import com.welsato.common.base.NCAppContext

class UpdateRequiredChecker: ProgressListener{
    override fun isUpdateRequired(baseUpdateInfo: UpdateInfo): Boolean {
        if (baseUpdateInfo.fileDownloadUrl.isNullOrEmpty()
            || baseUpdateInfo.latestVersionCode <= NCAppContext.getInstance().updateVersionCode){
            return false
        }
        return true
    }
}
