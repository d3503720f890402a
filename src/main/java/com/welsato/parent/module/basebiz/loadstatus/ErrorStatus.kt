/*
 * Describes the generic error state for the load-retry framework. It keeps the base
 * enableReloadListener.
 */
package com.welsato.parent.module.basebiz.loadstatus

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class ErrorStatus : LoadStatus() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_layout_error
    }

    /**
     * msg is ignored. Only the status image is bound.
     */
    override fun bindHolder(holder: Holder, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, msg), this, patchRedirect, false, 11266).isSupported) {
            return
        }
        holder.bindStatusImageResource(R.id.iv_error)
    }
}
