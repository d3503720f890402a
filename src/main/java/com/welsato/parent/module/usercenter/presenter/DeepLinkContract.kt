/*
 * Declares the deep-link view callbacks and the presenter operations that load a skip guide and
 * release it.
 */
package com.welsato.parent.module.usercenter.presenter

import android.content.Intent
import com.welsato.parent.module.deeplink.api.SkipGuide

interface DeepLinkContract {

    interface View {
        fun showSkipGuide(skipGuide: SkipGuide)

        fun showError(error: Throwable)
    }

    fun loadSkipGuide(intent: Intent)

    fun unsubscribe()
}
