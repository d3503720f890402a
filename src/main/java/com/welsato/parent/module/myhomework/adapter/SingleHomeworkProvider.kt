package com.welsato.parent.module.myhomework.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.myhomework.HomeworkExtra

/**
 * A homework the parent photographed: its cover, whether it has been checked, and in manage mode
 * whether it is picked.
 */
open class SingleHomeworkProvider(private val manageStatusHolder: HomeworkSelectable) : BaseItemProvider<HomeworkExtra>() {
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.myhomework_item_old_homework

    override fun convert(helper: BaseViewHolder, item: HomeworkExtra) {
        val homework = item.homework
        helper.getView<SimpleDraweeView>(R.id.iv_homework_cover).setImageURI(homework.coverImage.orEmpty())
        helper.setText(R.id.tv_homework_status, statusText(item))
        val check = helper.getView<View>(R.id.iv_homework_check)
        check.visibility = if (manageStatusHolder.isManualMode) View.VISIBLE else View.GONE
        check.isSelected = item.selected
    }

    override fun convert(helper: BaseViewHolder, item: HomeworkExtra, payloads: List<Any>) {
        convert(helper, item)
    }

    /** Manual checking keeps its own status; status 1 (or a manual status of 1) is checked. */
    protected open fun statusText(item: HomeworkExtra): String {
        val homework = item.homework
        val checked = if (homework.homeworkMode == 1) homework.manualCorrectionStatus == 1 else homework.status == 1
        return context.getString(if (checked) R.string.myhomework_old_checked else R.string.myhomework_old_unchecked)
    }
}
