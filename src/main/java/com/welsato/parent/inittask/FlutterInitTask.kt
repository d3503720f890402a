/*
 * Startup task whose only work is calling FlutterModule.init().
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.flutter.FlutterModule

class FlutterInitTask : BaseTask() {
    override fun run() {
        FlutterModule.init()
    }
}
