package com.welsato.parent.module.usercenter.service.clipboard

import io.reactivex.Observer

/**
 * Tells whether the app may read the clipboard (for a link the user copied before installing).
 */
interface ClipboardStateSource {
    fun subscribe(observer: Observer<Boolean>)
}
