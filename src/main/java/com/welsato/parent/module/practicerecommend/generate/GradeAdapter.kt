/*
 * Binds grade-and-term entries into a list, drawing the entry that matches the stored grade and
 * term in the brand colour and every other entry in grey. convert hands each item to
 * bindGradeInfo, which first offers the call to PatchProxy and returns early if it reports the
 * call handled. Only otherwise does it style the RoundTextView. selectedGrade and selectedTerm
 * both start at 0.
 */
package com.welsato.parent.module.practicerecommend.generate

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.uikit.widget.layout.RoundTextView

/**
 * 学期适配器
 */
class GradeAdapter protected constructor() :
    BaseQuickAdapter<PB_Practice.GradeInfo, BaseViewHolder>(0) {

    private var selectedGrade: Int = 0
    private var selectedTerm: Int = 0

    override fun convert(holder: BaseViewHolder, item: PB_Practice.GradeInfo) {
        bindGradeInfo(holder, item)
    }

    fun bindGradeInfo(helper: BaseViewHolder, item: PB_Practice.GradeInfo) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23933).isSupported) {
            return
        }

        val v = helper.getView<RoundTextView>(R.id.rtv_grade)
        // Both grade and term must match. An entry with the selected grade but another term is
        // drawn as unselected.
        if (item.grade == selectedGrade && item.term == selectedTerm) {
            v.setTextColor(ResUtils.color(R.color.brandThemeColor))
            v.delegate.setStrokeColor(ResUtils.color(R.color.brandThemeColor))
        } else {
            v.setTextColor(ResUtils.color(R.color.mediumGreyTextColor))
            v.delegate.setStrokeColor(ResUtils.color(R.color.color_bbb))
        }
        v.setText(item.name)
    }

    companion object {
        /**
         * Passed as the redirect argument to the PatchProxy.proxy call in bindGradeInfo.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
