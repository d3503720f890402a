/*
 * Sets global FragmentActions options at startup, then registers a FragmentExceptionHandler.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.welsato.common.fragment.FragmentActions
import com.welsato.parent.module.basebiz.base.fragment.FragmentExceptionHandler

class FragmentExecutorTask : BaseTask() {
    override fun run() {
        // retryTimes 3 and retryDelay 10 are plain numbers handed to FragmentActions, which
        // defines what their units are.
        FragmentActions.configure {
            ignoreWhenFinished = true
            associateWithActivity = true
            retryDelay = 10
            retryTimes = 3
            checkFragmentExecuting = true
        }
        FragmentActions.addErrorHandler(FragmentExceptionHandler())
    }
}
