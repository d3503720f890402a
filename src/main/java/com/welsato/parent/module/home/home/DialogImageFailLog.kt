/*
 * Produces a constant log message on demand; nothing is computed or stored.
 */
package com.welsato.parent.module.home.home

internal object DialogImageFailLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter download operation dialog image fail"
    }
}
