/*
 * Adapter for the list of common feedback questions. The caller supplies the row layout and the
 * entries, and each row shows only the entry's name in tv_common_feedback.
 */
package com.welsato.parent.module.feedback.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.feedback.model.FeedbackFaq

/**
 * 功能描述: 反馈常见问题 adapter
 *
 */
class CommonFeedbackAdapter(layoutResId: Int, data: MutableList<FeedbackFaq>) :
    BaseQuickAdapter<FeedbackFaq, BaseViewHolder>(layoutResId, data) {


    /**
     * A null name throws at the !! assertion. When PatchProxy reports isSupported, the row is left
     * untouched.
     */
    override fun convert(helper: BaseViewHolder, item: FeedbackFaq) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeRedirect, false, 17714).isSupported) {
            return
        }
        // 用the name of faq来设置text name
        helper.setText(R.id.tv_common_feedback, item.name!!)
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
