/*
 * Singleton function object returning a fixed success log line.
 */
package com.welsato.parent.module.home.home

object HandleLoginGuideDialogSuccessLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleLoginGuideDialog success"
    }
}
