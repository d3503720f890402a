/*
 * Fills a FrameLayout with the bind-success tip layout and picks its status text from the ScanInfo
 * the hosting Activity received under the extra_scan_info intent key. A PAD source shows the
 * pad-specific string, while LAMP, WATCH and UNKNOWN share the general bind-success string. Any
 * other source, a missing ScanInfo, or a container whose context is not an Activity leaves the
 * layout's own tv_status text in place.
 */
package com.welsato.parent.module.babycenter.tipCreator

import android.app.Activity
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.babycenter.api.ITipCreator
import com.welsato.parent.module.babycenter.api.ScanInfo

class BindSuccessTipCreator : ITipCreator {

    override fun apply(container: FrameLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 10194).isSupported) return
        // With attachToRoot set to true, inflate adds the layout to container and returns
        // container itself, so findViewById below searches the container's whole hierarchy.
        LayoutInflater.from(container.context)
            .inflate(R.layout.babycenter_activity_bind_success_tip, container, true)
            .apply {
                val tvState = findViewById<TextView>(R.id.tv_status)
                (container.context as? Activity)?.also { act ->
                    val info = act.intent?.getParcelableExtra<Parcelable>("extra_scan_info") as? ScanInfo
                    info?.also {
                        when (info.getScanSource()) {
                            ScanInfo.ScanSource.LAMP,
                            ScanInfo.ScanSource.WATCH,
                            ScanInfo.ScanSource.UNKNOWN -> {
                                tvState.text = NCAppContext.getAppContext()
                                    .getString(R.string.babycenter_bind_success)
                            }
                            ScanInfo.ScanSource.PAD -> {
                                tvState.text = NCAppContext.getAppContext()
                                    .getString(R.string.babycenter_bind_success_pad)
                            }
                            else -> {}
                        }
                    }
                }
            }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
