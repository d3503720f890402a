/*
 * Singleton function object returning a fixed log line marked inner.
 */
package com.welsato.parent.module.home.home

object TryStartShowGuideInnerLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter tryStartShowGuide inner"
    }
}
