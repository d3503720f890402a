package com.welsato.parent.module.update.app

import com.bytedance.app_updater.core.UpdateRequirement
import com.bytedance.app_updater.model.UpdateInfo
import com.welsato.common.base.NCAppContext

class UpdateRequiredChecker: UpdateRequirement{
    override fun isUpdateRequired(baseUpdateInfo: UpdateInfo): Boolean {
        if (baseUpdateInfo.fileDownloadUrl.isNullOrEmpty()
            || baseUpdateInfo.latestVersionCode <= NCAppContext.getInstance().updateVersionCode){
            return false
        }
        return true
    }
}
