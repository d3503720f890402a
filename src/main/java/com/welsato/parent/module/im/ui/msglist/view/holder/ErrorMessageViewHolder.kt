/*
 * Message holder that supplies the error item layout and always passes false as isSend to the base
 * class.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import com.welsato.android.h.parent.R

class ErrorMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView,false) {
    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_error_item
    }
}
