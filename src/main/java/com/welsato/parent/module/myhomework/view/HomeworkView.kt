/*
 * Declares the display callbacks a homework screen implements: habit detail, scores, habit status,
 * loading, and empty or error list states. HomeworkTaskView extends it with paged list display.
 */
package com.welsato.parent.module.myhomework.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface HomeworkView : BaseParentView {

    fun showHabitDetail(taskId: Long)

    fun showTaskProgress(totalScore: Int, averageScore: Int)

    fun showHabitStatus(habitOwner: Long, habitStatus: Int)

    fun setLoading(loading: Boolean)

    /**
     * 显示列表为空
     */
    fun showEmpty()

    /**
     * 显示刷新失败
     */
    fun showError()
}
