package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config

import com.welsato.common.base.NCAppContext
import com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder

object PhotoSearchInitializer {

    @Volatile
    private var initialized = false

    @Synchronized
    fun initialize() {
        // The flag is set before initialize, so if initialize throws, later calls skip the config
        // and do not retry.
        if (initialized) {
            return
        }
        initialized = true
        PhotoSearchConfigHolder.initialize(
            PhotoSearchConfigImpl(NCAppContext.getAppContext())
        )
    }
}
