package com.welsato.parent.module.myhomework.view

import com.welsato.parent.module.myhomework.SelectableHomework

/**
 * Items arrive as nested lists of SelectableHomework, plus a separate hasMore flag.
 */
interface HomeworkTaskView : HomeworkView {

    /**
     * 展示作业列表
     * @param isEnd 此次数据加载完成后，是否已加载完毕全部数据
     * @param items 最新的作业列表
     * @param isRefresh 是否下拉刷新
     */
    fun showHabitList(isEnd: Boolean, items: List<List<SelectableHomework>>, hasMore: Boolean,
                      isRefresh: Boolean)
}
