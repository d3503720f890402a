/*
 * Initializes HSchedulers, then calls ExecutorHooker.hookAll, in that order, when this task runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.common.thread.ExecutorHooker
import com.welsato.common.thread.HSchedulers

class ExecutorInitTask : BaseTask() {
    override fun run() {
        HSchedulers.init()
        ExecutorHooker.hookAll()
    }
}
