/*
 * Preloads Flutter through FlutterModule, passing TaskPriority's context wrapper when there is one
 * and the application context when it is null.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.welsato.parent.getAppContext
import com.welsato.parent.module.flutter.FlutterModule

class FlutterPreloadTask : BaseTask() {
    override fun run() {
        FlutterModule.preloadFlutter(TaskPriority.contextWrapper() ?: TaskPriority.getAppContext())
    }
}
