/*
 * Builds the toast UI effect telling the user a resource download failed, as a reusable
 * no-argument function object.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.ext.getString

object ClickFontDownloadFailToast : (() -> TextContract.TextUiEffect) {
    override fun invoke(): TextContract.TextUiEffect {
        return TextContract.TextUiEffect.TextToast(getString(R.string.publish_download_resource_fail_tip))
    }
}
