/*
 * Implements Downloader from fixed constructor flags: isEnabled returns displayUpdate and
 * shouldShowUpdate returns displayDownload.
 */
package com.welsato.parent.module.update.app

import com.bytedance.app_updater.core.Downloader

class UpdateDisplayConfig(
    private val displayUpdate: Boolean = false,
    private val displayDownload: Boolean  = false,
    private val displayInstall: Boolean  = false
) :Downloader {

    /**
     * UpdateDialogHelper.show treats false as an already finished download.
     */
    var isConfirmed = true

    override fun isEnabled() = displayUpdate

    override fun shouldShowUpdate() = displayDownload
}
