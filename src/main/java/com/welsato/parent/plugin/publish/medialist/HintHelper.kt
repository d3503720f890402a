package com.welsato.parent.plugin.publish.medialist

/** Shows or hides the media list's hint (the page that holds the list draws it). */
interface HintHelper {
    fun showHint()

    fun hideHint()
}
