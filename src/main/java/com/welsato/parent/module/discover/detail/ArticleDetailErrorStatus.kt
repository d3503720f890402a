/*
 * Error load status that inflates the detail error layout and puts the message it is bound with
 * into the tv_detail_error text view.
 */
package com.welsato.parent.module.discover.detail

import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class ArticleDetailErrorStatus : LoadStatus() {
    override fun bindHolder(holder: Holder, msg: String) {
        holder.text(R.id.tv_detail_error, msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.discover_layout_detail_error_status
    }
}
