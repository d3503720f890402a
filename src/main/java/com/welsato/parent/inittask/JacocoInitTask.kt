/*
 * Its only work at startup is calling BizLifecycleHooks.onAppForeground().
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.basebiz.BizLifecycleHooks

class JacocoInitTask : BaseTask() {
    override fun run() {
        BizLifecycleHooks.onAppForeground()
    }
}
