/*
 * Builds the toast UI effect shown when no network is available, as a reusable no-argument
 * function object.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.ext.getString

object ClickFontNoNetToast : (() -> TextContract.TextUiEffect) {
    override fun invoke(): TextContract.TextUiEffect =
        TextContract.TextUiEffect.TextToast(getString(R.string.publish_no_net))
}
