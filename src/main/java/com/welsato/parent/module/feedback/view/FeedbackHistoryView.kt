/*
 * Contract through which the feedback presenter passes chat batches, with a mode code, to the
 * history screen.
 */
package com.welsato.parent.module.feedback.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel

interface FeedbackHistoryView: BaseParentView {
    companion object Singleton
    fun showChatList(mode: Int, data: MutableList<MyFeedbackChatModel>)
}
