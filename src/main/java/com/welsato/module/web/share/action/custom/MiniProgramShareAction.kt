/*
 * Opens a WeChat mini program for OPEN_MP requests that show no panel, and reports every result
 * under WECHAT. It fails when WeChat is not installed or the content is not WebPageShareContent.
 */
package com.welsato.module.web.share.action.custom

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.module.share.HShare
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.AbstractShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.module.web.share.model.content.WebPageShareContent
import com.welsato.parent.module.basebiz.util.AppUtils
import com.welsato.parent.module.commonui.toast.HToast

class MiniProgramShareAction: AbstractShareAction() {
    /**
     * Unlike the other custom actions, the platform list is not checked, so OPEN_MP content
     * matches whatever platforms it lists.
     */
    override fun canHandle(shareModel: ShareParams): Boolean {
        return !(shareModel.uiConfig.showPanel
                || shareModel.contentType != ShareContentType.OPEN_MP)
    }

    override fun share(
        activity: Activity,
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ) {
        if (!AppUtils.isWXInstalled()) {
            HToast.show(R.string.basebiz_wx_not_installed_text)
            // fail
            shareCallback.onShareDone(false, SharePlatform.WECHAT)
            return
        }

        val content = shareModel.content
        if (content !is WebPageShareContent) {
            shareCallback.onShareDone(false, SharePlatform.WECHAT)
            return
        }

        // A null mini program user name is passed on as an empty string, and true is reported
        // without checking any outcome of the launch.
        HShare.startMiniProgram(activity, content.miniProgramUserName.orEmpty(), content.path, content.miniProgramType)
        // success
        shareCallback.onShareDone(true, SharePlatform.WECHAT)
    }
}
