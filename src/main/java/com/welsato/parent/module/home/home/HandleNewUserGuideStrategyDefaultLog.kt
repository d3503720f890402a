/*
 * Singleton function object returning a fixed log line marked default.
 */
package com.welsato.parent.module.home.home

object HandleNewUserGuideStrategyDefaultLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleNewUserGuideStrategy default"
    }
}
