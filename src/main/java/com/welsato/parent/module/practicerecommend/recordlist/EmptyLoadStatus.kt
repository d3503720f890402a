/*
 * Supplies the record list's empty state: getLayoutId gives its layout, and bindHolder writes the
 * given message into the tv_error_msg text view.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class EmptyLoadStatus : LoadStatus() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun bindHolder(holder: Holder, msg: String) {
        // When PatchProxy reports the call as supported, the method returns at once and the
        // message text is not set.
        if (PatchProxy.proxy(
                arrayOf(holder, msg),
                this,
                changeQuickRedirect,
                false,
                24678
            ).isSupported
        ) {
            return
        }
        holder.text(R.id.tv_error_msg, msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_layout_record_empty
    }
}
