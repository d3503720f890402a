package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Loading, title, retry and replay calls shared by dictation screens.
 */
interface DictationBaseView {
    fun setLoading(hasLoading: Boolean)

    fun showTitle(title: String)

    fun onRetry()

    fun onReplay()
}
