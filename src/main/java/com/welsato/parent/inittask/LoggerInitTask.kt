/*
 * Initializes HLogger with the application context taken from TaskPriority when this startup task
 * runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.welsato.common.base.log.HLogger
import com.welsato.parent.getAppContext

class LoggerInitTask : BaseTask() {
    override fun run() {
        HLogger.init(TaskPriority.getAppContext())
    }
}
