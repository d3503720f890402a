/*
 * Inflates the invite tip layout into the given container and fills its status text with the
 * invite hint string.
 */
package com.welsato.parent.module.im.ui.groupsetting.item.impl

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.babycenter.api.ITipCreator

class ImInviteTipCreator : ITipCreator {

    override fun apply(container: FrameLayout) {
        // If PatchProxy reports the call as supported, it returns before anything is inflated.
        if (PatchProxy.proxy(arrayOf(container), this, changeQuickRedirect, false, 22282).isSupported) {
            return
        }
        val inflater = LayoutInflater.from(container.context)
        // With attachToRoot true, inflate returns the container itself, so the lookup searches the
        // whole container.
        val tvStatus = inflater.inflate(R.layout.dali_im_invite_other_tip, container, true)
                .findViewById<TextView>(R.id.tv_status)
        tvStatus.text = NCAppContext.getAppContext().getString(R.string.dali_im_invite_other_hint)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
