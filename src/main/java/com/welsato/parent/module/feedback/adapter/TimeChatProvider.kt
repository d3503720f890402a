/*
 * Renders timestamp rows in the feedback chat. convert delegates to bindTime, which formats the
 * model's time with FeedbackTimeFormatter and writes it to tv_time.
 */
package com.welsato.parent.module.feedback.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.feedback.FeedbackTimeFormatter
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel

class TimeChatProvider : BaseItemProvider<MyFeedbackChatModel>() {
    /**
     * Rows whose type is 1 are bound by this provider.
     */
    override val itemViewType: Int
        get() {
            return 1
        }

    override val layoutId: Int
        get() {

            return R.layout.feedback_item_chat_time
        }

    override fun convert(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        bindTime(helper, item)
    }

    /**
     * Multiplying after toLong keeps the product in Long, so a seconds value such as 1,700,000,000
     * gives 1,700,000,000,000 ms without wrapping. When PatchProxy reports isSupported, the text
     * view keeps whatever it showed before.
     */
    fun bindTime(helper: BaseViewHolder, item: MyFeedbackChatModel) {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeRedirect, false, 17718)
        if (proxy.isSupported) {
            return
        }

        // time is in seconds, the formatter expects milliseconds
        val time: String = FeedbackTimeFormatter.formatFeedbackTime(item.time.toLong() * 1000)

        helper.setText(R.id.tv_time, time)
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
