/*
 * Network-error load status that shows the detail net-error layout; unlike
 * ArticleDetailErrorStatus, it ignores the message passed to bindHolder.
 */
package com.welsato.parent.module.discover.detail

import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class ArticleDetailNetErrorStatus : LoadStatus() {
    override fun getLayoutId(): Int {
        return R.layout.discover_layout_detail_net_error_status

    }

    override fun bindHolder(holder: Holder, msg: String) {
    }
}
