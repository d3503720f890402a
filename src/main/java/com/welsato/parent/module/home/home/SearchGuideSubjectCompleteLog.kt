/*
 * Supplies one unchanging log message through invoke; there are no fields to set.
 */
package com.welsato.parent.module.home.home

internal object SearchGuideSubjectCompleteLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadGuideTask searchGuideSubject complete"
    }
}
