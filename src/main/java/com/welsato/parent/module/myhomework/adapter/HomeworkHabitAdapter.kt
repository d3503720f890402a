/*
 * Binds a list of HabitInfo rows, each showing a dot in the brand theme color and the habit's
 * fullName. The last row passes a different radius type to its RadiusLayout than the other rows.
 */
package com.welsato.parent.module.myhomework.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_assignment.proto.Model_Assignment.HabitInfo
import com.welsato.uikit.widget.drawable.RoundRectDrawable
import com.welsato.uikit.widget.layout.RadiusLayout

class HomeworkHabitAdapter(data: MutableList<HabitInfo>) :
    BaseQuickAdapter<HabitInfo, BaseViewHolder>(R.layout.myhomework_item_task_habit, data) {
    override fun convert(holder: BaseViewHolder, item: HabitInfo) {
        bindHabit(holder, item)
    }

    fun bindHabit(holder: BaseViewHolder, item: HabitInfo) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(holder, item), this, patchRedirect, false, 23078)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // adapterPosition is compared with itemCount - 1, so with 4 rows only position 3 gets 10
        // and the others get 0.
        val corner = if (holder.adapterPosition == itemCount - 1) 10 else 0
        val habitCircle = holder.getView<View>(R.id.iv_habit_circle)
        // A recycled view already carries the drawable from an earlier bind, so the null check
        // keeps one drawable per view instead of creating a new one on every bind.
        habitCircle.takeIf {
            it.background == null
        }?.apply {
            val drawable = RoundRectDrawable(
                ResUtils.color(R.color.brandThemeColor)
            )
            drawable.setRadiusFraction(1f)
            background =
                drawable
        }
        holder.getView<TextView>(R.id.tv_habit_title)
            .apply {
                text = item.fullName
            }
        (holder.itemView as? RadiusLayout)?.setRadiusType(corner)
    }

    companion object {
        private var patchRedirect: ChangeQuickRedirect? = null
    }
}
