/*
 * Turns a chat link into a share for WeChat and passes it to the app's share module. The title,
 * text, target url and image url go into one ShareContent, built with the H5 content type and the
 * WeChat channel type, and HShare.shareContent sends it from the activity given.
 */
package com.welsato.parent.module.im

import android.app.Activity
import com.welsato.module.share.HShare
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.parent.module.api.im.IImShare

/**
 * Shares a link from the chat module to WeChat.
 */
class ImShare : IImShare {
    override fun shareLink(
        activity: Activity,
        title: String,
        content: String,
        url: String,
        imageUrl: String,
        track: Map<String, String>,
        extra: Map<String, Any?>?
    ) {
        val shareContent = ShareContent.Builder()
            .setTitle(title)
            .setText(content)
            .setTargetUrl(url)
            .setImageUrl(imageUrl)
            .setShareStrategy(ShareStrategy.NORMAL)
            .setShareContentType(ShareContentType.H5)
            .setShareChannelType(ShareChannelType.WX)
            .build()
        HShare.shareContent(activity, shareContent)
    }
}
