/*
 * Constant log message supplier as a singleton function; invoke takes no input.
 */
package com.welsato.parent.module.home.home

internal object DialogImageSuccessLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter download operation dialog image success"
    }
}
