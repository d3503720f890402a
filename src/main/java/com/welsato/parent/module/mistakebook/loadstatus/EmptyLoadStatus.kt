package com.welsato.parent.module.mistakebook.loadstatus

import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

/** The empty mistake book: no mistakes yet, or, signed out, that signing in shows them. */
class EmptyLoadStatus(private val loggedIn: Boolean) : LoadStatus() {

    override fun getLayoutId(): Int = R.layout.mistakebook_layout_empty_status

    override fun enableReloadListener(): Boolean = false

    override fun bindHolder(holder: Holder, msg: String) {
        holder.getView<TextView>(R.id.tv_error_msg).setText(
            if (loggedIn) R.string.mistakebook_empty else R.string.mistakebook_empty_login
        )
    }
}
