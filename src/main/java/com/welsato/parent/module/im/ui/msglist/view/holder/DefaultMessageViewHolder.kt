/*
 * Message holder that adds nothing to BaseMessageViewHolder except the default item layout,
 * passing isSend through.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import com.welsato.android.h.parent.R

class DefaultMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_default_item
    }
}
