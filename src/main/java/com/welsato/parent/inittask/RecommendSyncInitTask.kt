/*
 * Loads the privacy service by its interface and asks it to sync the recommendation status once
 * during startup.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.api.privacy.IPrivacyService
import com.welsato.parent.module.basebiz.ext.load

class RecommendSyncInitTask : BaseTask() {
    override fun run() {
        load(IPrivacyService::class.java).syncRecommendStatus()
    }
}
