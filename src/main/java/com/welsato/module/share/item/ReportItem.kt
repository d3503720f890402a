/*
 * Share-panel item for reporting content. It supplies the REPORT channel value, an icon and a
 * localized label, and on click it only shows a success toast. Label lookup and the click handler
 * each ask PatchProxy first; when a patch reports it is supported, the patch's result or early
 * return takes the place of the default behavior.
 */
package com.welsato.module.share.item

import android.content.Context
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.c_2
import com.bytedance.ug.sdk.share.impl.model.a_2
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.module.share.ActionChannelType
import com.welsato.parent.module.commonui.toast.HToast

/**
 * 举报
 */
class ReportItem : a_2() {

    override fun e(): c_2 {
        return ActionChannelType.REPORT
    }

    override fun c(): Int {
        return R.drawable.share_item_report_icon
    }


    override fun b(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9947)
        // The label is read through the application context, so it needs no context from the
        // caller.
        return if (result.isSupported) result.result as String else NCAppContext.getAppContext().getString(R.string.basebiz_report_text)
    }

    override fun d(): String {
        return ""
    }

    override fun a(): Int {
        return 0
    }

    override fun a(context: Context, itemView: View, shareContent: ShareContent) {
        // If the patch handles the click, the toast below is skipped entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(context, itemView, shareContent), this, changeQuickRedirect, false, 9948).isSupported) return
        // No report is sent here. The click only displays the report-success message.
        HToast.show(R.string.share_report_success_text)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
