package com.welsato.parent.module.im.ui.helper

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.bytedance.im.core.model.Message
import com.welsato.parent.module.im.ui.msglist.longclickmenu.LongClickMenuFactory

/**
 * Helpers of the message list.
 */
object ListHelpers {
    /** Shows the message's actions over the bubble; nothing shows when there are none. */
    fun showLongClickMenu(itemView: View, anchor: View, message: Message, items: List<LongClickMenuFactory.MenuItem>) {
        if (items.isEmpty()) return
        val popup = PopupMenu(itemView.context, anchor)
        items.forEachIndexed { index, item -> popup.menu.add(Menu.NONE, index, index, item.titleRes) }
        popup.setOnMenuItemClickListener {
            items[it.itemId].action(itemView.context, message)
            true
        }
        popup.show()
    }
}
