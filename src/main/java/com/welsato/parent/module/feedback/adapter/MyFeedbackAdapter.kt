/*
 * Lists feedback chat messages through three item providers, for time, server and user rows, all
 * registered in the constructor. getItemType takes each row's type straight from its model's type
 * field, unless the PatchProxy redirect under id 12511 supplies the value.
 */
package com.welsato.parent.module.feedback.adapter

import com.welsato.parent.module.basebiz.widget.CompatibleProviderMultiAdapter
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MyFeedbackAdapter(data: MutableList<MyFeedbackChatModel>) : CompatibleProviderMultiAdapter<MyFeedbackChatModel>(data) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        addItemProvider(TimeChatProvider())
        addItemProvider(ServerChatProvider())
        addItemProvider(UserChatProvider())
    }

    public override fun getItemType(data: List<MyFeedbackChatModel>, position: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(data, position), this, patchRedirect, false, 12511)
        if (result.isSupported) {
            return result.result as Int
        }
        return data[position].type
    }
}
