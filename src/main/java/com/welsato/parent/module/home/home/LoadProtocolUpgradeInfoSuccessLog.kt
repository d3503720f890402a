/*
 * Builds a log line with isFlagTwo's result on each invoke; a null startupActionData prints null
 * instead.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.home.startup.StartupActionData

class LoadProtocolUpgradeInfoSuccessLog constructor(private val startupActionData: StartupActionData?) :
        () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadProtocolUpgradeInfo success ${startupActionData?.isFlagTwo()}"
    }
}
