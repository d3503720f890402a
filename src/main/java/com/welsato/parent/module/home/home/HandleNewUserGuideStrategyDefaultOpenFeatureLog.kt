/*
 * Singleton function object returning a fixed log line that names Open_Feature_Page.
 */
package com.welsato.parent.module.home.home

object HandleNewUserGuideStrategyDefaultOpenFeatureLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleNewUserGuideStrategy default Open_Feature_Page"
    }
}
