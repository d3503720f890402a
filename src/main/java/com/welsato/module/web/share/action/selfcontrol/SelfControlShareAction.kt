/*
 * Shows an in-app bottom share panel and, once a platform is picked, hands a narrowed request to a
 * chain of concrete share actions. share reads the dim setting from the request's UI config, shows
 * the dialog and marks the callback as loading. The selection listener notifies the callback,
 * rebuilds the params for the chosen platform alone and starts the chain from its front.
 */
package com.welsato.module.web.share.action.selfcontrol

import android.app.Activity
import android.view.Gravity
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.AbstractShareAction
import com.welsato.module.web.share.action.ShareActionChain
import com.welsato.module.web.share.action.custom.CopyShareAction
import com.welsato.module.web.share.action.custom.SaveImageShareAction
import com.welsato.module.web.share.action.sdk.FileShareAction
import com.welsato.module.web.share.action.sdk.ImageShareAction
import com.welsato.module.web.share.action.sdk.TextShareAction
import com.welsato.module.web.share.action.sdk.WebPageShareAction
import com.welsato.module.web.share.dialog.OnPlatformSelectedListener
import com.welsato.module.web.share.dialog.ShareDialog
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.config.DimUiConfig as SelfControlUiConfig
import com.welsato.module.web.share.model.config.UiConfig
import com.welsato.module.web.share.model.content.SharePlatform

class SelfControlShareAction : AbstractShareAction() {
    @JvmField
    val dispatcher: ShareActionChain = ShareActionChain().apply {
        addAction(CopyShareAction())
        addAction(SaveImageShareAction())
        addAction(TextShareAction())
        addAction(FileShareAction())
        addAction(ImageShareAction())
        addAction(WebPageShareAction())
    }

    override fun canHandle(shareModel: ShareParams): Boolean {
        // Accepts every request regardless of content type or platform list.
        return true
    }

    override fun share(activity: Activity, shareModel: ShareParams, shareCallback: ShareCallback) {
        HLogger.tag("jsb-share").d("SelfControlAction.share()")
        // This is an unchecked cast. A uiConfig of any other type throws ClassCastException before
        // the dialog is created.
        val uiConfig = shareModel.uiConfig as SelfControlUiConfig
        val shareDialog = ShareDialog(activity)
        shareDialog.gravity(Gravity.BOTTOM)
        shareDialog.customerMargin(0)
        shareDialog.anim(R.style.CommonAnimDialog)
        shareDialog.setCanceledOnTouchOutside(true)
        shareDialog.withPlatforms(shareModel.platforms)
        shareDialog.withDimBackground(uiConfig.dimBackground)
        shareDialog.withItemClickListener(object : OnPlatformSelectedListener {
            override fun onPlatformSelected(platform: SharePlatform) {
                HLogger.tag("jsb-share").d("SelfControlAction.onItemClicked()  sharePlatform = [$platform]")
                shareCallback.onShare(shareModel, platform)
                val platformModel = applyPlatform(shareModel, platform)
                dispatcher.startAtFront(activity, platformModel, shareCallback)
            }
        })
        shareDialog.show()

        // The loading flag is set here right after the dialog is shown, and this method does not
        // clear it.
        shareCallback.setLoading(true)
    }

    private fun applyPlatform(shareModel:ShareParams,sharePlatform:SharePlatform):ShareParams{
        // The new params keep the content and content type but list only the selected platform.
        // The original uiConfig is replaced by a fresh UiConfig with showPanel = false.
        return ShareParams(listOf(sharePlatform),shareModel.content,shareModel.contentType,UiConfig(showPanel = false))
    }
}
