/*
 * Builds a log line with isFlagOne's result on each invoke; a null startupActionData prints null
 * instead.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.home.startup.StartupActionData

class HandleOperationDialogSuccessLog constructor(private val startupActionData: StartupActionData?) :
        () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleOperationDialog success ${startupActionData?.isFlagOne()}"
    }
}
