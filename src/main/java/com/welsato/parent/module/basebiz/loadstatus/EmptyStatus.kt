/*
 * Describes the empty-page state for the load-retry framework. It supplies the layout, turns off
 * reloading and optionally replaces the message text.
 */
package com.welsato.parent.module.basebiz.loadstatus

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class EmptyStatus : LoadStatus() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_layout_empty
    }

    /**
     * False means a tap on this page does not trigger a reload.
     */
    override fun enableReloadListener(): Boolean {
        return false
    }

    override fun bindHolder(holder: Holder, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, msg), this, patchRedirect, false, 11265).isSupported) {
            return
        }
        // An empty msg leaves the layout's default text in place.
        if (msg.isNotEmpty()) {
            holder.text(R.id.tv_error_msg, msg)
        }
        holder.bindStatusImageResource(R.id.iv_empty)
    }

}
