package com.welsato.parent.module.update.app

import com.bytedance.app_updater.core.d_2

class UpdateDisplayConfig(
    private val displayUpdate: Boolean = false,
    private val displayDownload: Boolean  = false,
    private val displayInstall: Boolean  = false
) :d_2 {

    /**
     * Read by UpdateDialogHelper.show. Setting it to false opens the dialog in install mode.
     */
    var isConfirmed = true

    override fun a() = displayUpdate

    override fun b() = displayDownload
}
