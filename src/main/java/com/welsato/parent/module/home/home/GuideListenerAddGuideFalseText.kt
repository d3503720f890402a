/*
 * Singleton function object that returns one fixed log message when invoked.
 */
package com.welsato.parent.module.home.home

object GuideListenerAddGuideFalseText : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add_guide false"
    }
}
