package com.welsato.parent.module.myhomework.view

import com.welsato.parent.module.myhomework.SelectableHomework

/**
 * Items arrive as nested lists of SelectableHomework, plus a separate hasMore flag.
 */
interface HomeworkTaskView : HomeworkView {

    /**
     * 展示作业列表
     * @param isRefresh 是否下拉刷新
     * @param items 最新的作业列表
     * @param firstInCurrentDay 此页第一条是否与上一页最后一天同一天
     * @param hasMore 是否还有更多数据
     */
    fun showHabitList(isRefresh: Boolean, items: List<List<SelectableHomework>>, firstInCurrentDay: Boolean,
                      hasMore: Boolean)
}
