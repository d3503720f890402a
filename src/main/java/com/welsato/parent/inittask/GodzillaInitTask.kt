/*
 * Startup task that calls GodzillaHelper.init with the application context obtained through
 * TaskPriority and does nothing else.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.godzilla.GodzillaHelper

class GodzillaInitTask : BaseTask() {
    override fun run() {
        GodzillaHelper.init(TaskPriority.getAppContext())
    }
}
