/*
 * Sends the SDK's stats calls to HLogger under the caller's tag: events are logged at debug level,
 * values at info level.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config

import com.welsato.common.base.log.HLogger
import com.cyrerio.photosearchbiz.core.config.StatsReporter

class LogStatsReporter : StatsReporter {
    override fun reportEvent(tag: String, msg: String) {
        HLogger.tag(tag).d(msg)
    }

    override fun reportValue(tag: String, msg: String) {
        HLogger.tag(tag).i(msg)
    }

    companion object
}
