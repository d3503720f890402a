/*
 * Initializes image loading through FrescoHelper, using the application context from TaskPriority,
 * when this task runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.welsato.common.image.FrescoHelper
import com.welsato.parent.getAppContext

class FrescoInitTask : BaseTask() {
    override fun run() {
        FrescoHelper.init(TaskPriority.getAppContext())
    }
}
