package com.welsato.parent.module.myhomework.adapter

import com.welsato.parent.module.myhomework.HomeworkExtra

/** A homework the child sent from the device: as a photographed one, with its page count. */
class MultiHomeworkProvider(manageStatusHolder: HomeworkSelectable) : SingleHomeworkProvider(manageStatusHolder) {
    override val itemViewType: Int = 2

    override fun statusText(item: HomeworkExtra): String =
        context.getString(com.welsato.android.h.parent.R.string.myhomework_old_pages, super.statusText(item), item.homework.sumPages)
}
