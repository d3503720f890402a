/*
 * Fills the answer card with one numbered RoundTextView per AnswerSheet. In practice mode each
 * card is coloured by whether the question has been answered, and otherwise by whether the answer
 * was correct. practiceMode is fixed at construction, so one adapter only ever uses one of the two
 * colourings. convert routes each item to bindSheet, which returns early if PatchProxy reports the
 * call handled.
 */
package com.welsato.parent.module.practicerecommend.online

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.uikit.widget.layout.RoundTextView

class QuestionCardAdapter(layoutResId: Int, private val practiceMode: Boolean, data: MutableList<AnswerSheet>)
    : BaseQuickAdapter<AnswerSheet, BaseViewHolder>(layoutResId, data) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: AnswerSheet) {
        bindSheet(holder, item)
    }

    fun bindSheet(helper: BaseViewHolder, item: AnswerSheet) {
        if (PatchProxy.proxy(arrayOf<Any>(helper, item), this, changeQuickRedirect, false, 24222).isSupported) {
            return
        }

        helper.getView<RoundTextView>(R.id.rtv_question_card).let { view ->
            if (practiceMode) {
                if (item.isCompleteAnswer) {
                    view.delegate.setBackgroundColor(ResUtils.color(R.color.color_4cadff))
                    view.delegate.backgroundPressColor = ResUtils.color(R.color.color_4cadff)
                } else {
                    view.delegate.setBackgroundColor(ResUtils.color(R.color.disable_operation_color))
                    view.delegate.backgroundPressColor = ResUtils.color(R.color.disable_operation_color)
                }
            } else {
                // Outside practice mode only correctResult counts and isCompleteAnswer is ignored.
                // An unanswered sheet whose correctResult is false shows the wrong colour.
                if (item.correctResult) {
                    view.delegate.setBackgroundColor(ResUtils.color(R.color.color_04c890))
                    view.delegate.backgroundPressColor = ResUtils.color(R.color.color_04c890)
                } else {
                    view.delegate.setBackgroundColor(ResUtils.color(R.color.wrong_color))
                    view.delegate.backgroundPressColor = ResUtils.color(R.color.wrong_color)
                }
            }
            // The number comes from indexOf, which compares with the data class equals. Sheets
            // with equal id and flags all get the number of the first one: equal sheets at
            // positions 0 and 3 both show 1. Each bind scans the list.
            view.text = (data.indexOf(item) + 1).toString()

        }
    }

}
