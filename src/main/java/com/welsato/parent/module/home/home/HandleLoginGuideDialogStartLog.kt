/*
 * Singleton function object returning a fixed handleLoginGuideDialog log prefix, trailing space
 * included.
 */
package com.welsato.parent.module.home.home

object HandleLoginGuideDialogStartLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleLoginGuideDialog "
    }
}
