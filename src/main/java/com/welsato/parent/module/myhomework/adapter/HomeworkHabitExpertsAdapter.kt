/*
 * Binds each habit expert record to a list row, showing an avatar from its icon URI, its
 * description text, and a heading built from the expert's title and name. The adapter sends every
 * row through convert to bindHabitExpert, which returns early when the patch proxy reports the
 * call as handled.
 */
package com.welsato.parent.module.myhomework.adapter

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.h.model_assignment.proto.Model_Assignment

class HomeworkHabitExpertsAdapter(
    data: MutableList<Model_Assignment.HabitExpertInfo>
) : BaseQuickAdapter<Model_Assignment.HabitExpertInfo, BaseViewHolder>(
    R.layout.myhomework_item_habit_expert, data
) {

    @Suppress("SpellCheckingInspection")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(helper: BaseViewHolder, item: Model_Assignment.HabitExpertInfo) {
        bindHabitExpert(helper, item)
    }

    fun bindHabitExpert(helper: BaseViewHolder, item: Model_Assignment.HabitExpertInfo) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23079).isSupported) {
            return
        }
        val icon = helper.getView<SimpleDraweeView>(R.id.iv_expert_avatar)
        icon.setImageURI(item.icon)
        val desc = helper.getView<TextView>(R.id.tv_expert_desc)
        desc.text = item.desc
        val title = helper.getView<TextView>(R.id.tv_expert_title)
        // A space goes in only when both parts are non-empty, so title T and name N give "T N",
        // while an empty title gives just the name and two empty parts give an empty heading.
        if (item.title.isNotEmpty() && item.name.isNotEmpty()) {
            title.text = String.format("%s %s", item.title, item.name)
        } else {
            title.text = String.format("%s%s", item.title, item.name)
        }
    }
}
