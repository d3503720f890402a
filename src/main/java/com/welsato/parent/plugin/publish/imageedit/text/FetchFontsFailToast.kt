/*
 * One-off UI effect that loadFontList emits when the font load fails; each call builds a toast
 * from the download-failure string resource.
 */
package com.welsato.parent.plugin.publish.imageedit.text

import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.ext.getString

internal object FetchFontsFailToast : () -> TextContract.TextUiEffect {
    override fun invoke(): TextContract.TextUiEffect {
        return TextContract.TextUiEffect.TextToast(getString(R.string.publish_download_resource_fail_tip))
    }
}
