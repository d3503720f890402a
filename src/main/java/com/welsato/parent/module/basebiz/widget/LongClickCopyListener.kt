/*
 * Copies a TextView's text to the system clipboard as plain text with no label when it is
 * long-pressed, then shows a confirmation toast; one instance can serve as the long-click listener
 * of any view.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.toast.HToast

class LongClickCopyListener : View.OnLongClickListener {
    companion object {
        /**
         * Passed to each PatchProxy.proxy call in this class; when a call's result reports
         * isSupported, the method returns that result instead of running its body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onLongClick(view: View): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(view),this,changeQuickRedirect,false,13136)
        if (result.isSupported){
            return result.result as Boolean;
        }
        (view as? TextView)?.let {
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            val clipData = ClipData.newPlainText(null, it.text)
            //把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clipData)

            // Shown only after setPrimaryClip, so the toast confirms a copy that has already been
            // made.
            HToast.show(R.string.basebiz_content_has_copied)
        }
        // True is returned for TextViews and other views alike, so the long click is consumed even
        // when nothing was copied, and no further long-press handling on the view runs.
        return true
    }
}
