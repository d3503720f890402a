package com.welsato.parent.module.home.home

/**
 * Fixed text with a trailing space; a shared object is enough since nothing varies.
 */
internal object LoadGuideNextLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadGuideTask onNext "
    }
}
