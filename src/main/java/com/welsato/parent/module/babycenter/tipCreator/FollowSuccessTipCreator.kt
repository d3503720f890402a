/*
 * Inflates the shared bind-success tip layout into the given FrameLayout and sets its tv_status
 * text to the follow-success string. It does not depend on the hosting Activity or on any scan
 * info.
 */
package com.welsato.parent.module.babycenter.tipCreator

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.babycenter.api.ITipCreator

class FollowSuccessTipCreator : ITipCreator {

    override fun apply(container: FrameLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 10196).isSupported) return

        // This uses the same layout as the bind-success and follow-repeat tips; only the string
        // put into tv_status differs.
        LayoutInflater.from(container.context)
            .inflate(R.layout.babycenter_activity_bind_success_tip, container, true)
            .apply {
                val tvState = findViewById<TextView>(R.id.tv_status)
                tvState.text = NCAppContext.getAppContext()
                    .getString(R.string.babycenter_follow_success)
            }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
