/*
 * Starts saving a file from a URL. It shows a loading dialog first, then picks the HShare download
 * route by Android version.
 */
package com.welsato.module.share

import android.content.Context
import android.os.Build
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity

class SaveFileByUrlAction(
    private val context: Context,
    private val url: String,
    private val encodingType: String?
) : Function0<Unit> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                8382
            ).isSupported
        ) {
            return
        }
        (context as? BaseParentActivity)?.showLoadingDialog("正在保存")
        // Below Android 10 (Q, API 29) downloadFileByUrl is used; on Q and above,
        // downloadFileByUrlQ. Nothing in this method hides the dialog it just showed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            HShare.downloadFileByUrl(url, encodingType)
        } else {
            HShare.downloadFileByUrlQ(url, encodingType)
        }
    }
}
