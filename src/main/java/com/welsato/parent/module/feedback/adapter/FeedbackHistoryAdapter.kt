/*
 * Multi-type adapter for the feedback chat history. It registers three item providers and picks
 * one for each row from the model's type field.
 */
package com.welsato.parent.module.feedback.adapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.widget.CompatibleProviderMultiAdapter
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel

class FeedbackHistoryAdapter(
        data: MutableList<MyFeedbackChatModel>) : CompatibleProviderMultiAdapter<MyFeedbackChatModel>(data) {
    /**
     * The providers declare itemViewType 1 (time), 2 (server message) and 3 (user message), and
     * each row's type is matched against these values.
     */
    init {
        // 注册 Item 类型
        addItemProvider(TimeChatProvider())
        addItemProvider(ServerChatProvider())
        addItemProvider(UserChatProvider())
    }

    /**
     * The position is boxed with Integer.valueOf so it can go into the Any array handed to
     * PatchProxy.
     */
    override fun getItemType(data: List<MyFeedbackChatModel>, position: Int): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(data, Integer.valueOf(position)),
                this, changeRedirect, false, 17715)
        if (proxy.isSupported) {
            return (proxy.result as Int).toInt()
        }

        return data[position].type
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
