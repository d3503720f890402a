/*
 * Reports on a share flow: the loading state of the share request, the final outcome with an
 * optional platform, and success with its params.
 */
package com.welsato.module.web.share

import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.SharePlatform

interface ShareCallback {
    /** 设置分享接口的loading */
    fun setLoading(loading: Boolean)

    /** 分享完成 */
    fun onShareDone(success: Boolean, platform: SharePlatform? = null)

    /** 分享接口成功 */
    fun onShare(params: ShareParams, platform: SharePlatform)
}
