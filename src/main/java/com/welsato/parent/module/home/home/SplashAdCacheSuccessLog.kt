/*
 * Stateless object that returns a fixed log line when called as a function.
 */
package com.welsato.parent.module.home.home

internal object SplashAdCacheSuccessLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadSplashAdCache success"
    }
}
