/*
 * Callback that receives one chosen SharePlatform per call to onPlatformSelected.
 */
package com.welsato.module.web.share.dialog

import com.welsato.module.web.share.model.content.SharePlatform

interface OnPlatformSelectedListener {
    fun onPlatformSelected(platform: SharePlatform)
}
