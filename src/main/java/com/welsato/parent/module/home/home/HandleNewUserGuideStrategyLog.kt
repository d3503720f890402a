/*
 * Singleton function object returning a fixed log line naming handleNewUserGuideStrategy.
 */
package com.welsato.parent.module.home.home

object HandleNewUserGuideStrategyLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleNewUserGuideStrategy"
    }
}
