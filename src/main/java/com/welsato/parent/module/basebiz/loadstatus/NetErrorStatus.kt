/*
 * Describes the network-error state for the load-retry framework. It is the only status here that
 * names a click view, the retry button, and it keeps the base reload setting. It also shows an
 * optional message.
 */
package com.welsato.parent.module.basebiz.loadstatus

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class NetErrorStatus : LoadStatus() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_layout_net_error
    }

    override fun getClickViewId(): Int {
        return R.id.bt_retry
    }

    override fun bindHolder(holder: Holder, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, msg), this, patchRedirect, false, 11268).isSupported) {
            return
        }
        // An empty msg leaves the layout's default error text in place.
        if (msg.isNotEmpty()) {
            holder.text(R.id.tv_error_msg, msg)
        }
        holder.bindStatusImageResource(R.id.iv_net_error)
    }

}
