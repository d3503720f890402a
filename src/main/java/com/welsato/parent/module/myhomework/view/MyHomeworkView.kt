package com.welsato.parent.module.myhomework.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.myhomework.HomeworkExtra

interface MyHomeworkView : BaseParentView {
    /** newHomework holds one list a day, newest first; merge says its first day continues the last one shown. */
    fun onHomeworkLoaded(isRefresh: Boolean, newHomework: List<List<HomeworkExtra>>, merge: Boolean, hasMore: Boolean)

    fun onLoadError(isRefresh: Boolean)

    fun onDeleteSuccess()

    fun setHeadTipText(count: Int, total: Int)

    fun updateHomeworkStatus(homeworkId: Long, newStatus: Int, isManualMode: Boolean)
}
