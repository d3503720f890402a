/*
 * Singleton function object returning a fixed log line marked pop.
 */
package com.welsato.parent.module.home.home

object HandleNewUserGuideStrategyPopLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleNewUserGuideStrategy pop"
    }
}
