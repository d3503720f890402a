/*
 * Turns over-scroll events from the submissions grid into page loads. A positive value fetches
 * older items to append at the bottom, and a negative value fetches newer items to insert at the
 * top. Each load runs in a coroutine in the fragment's lifecycleScope and is stored in
 * moreOlderJob or moreNewerJob, so the guards can skip new requests while either job is active.
 * Fetched items are deduplicated by resourceId against the adapter's selected-id set and built
 * into list items. Date or year headers are added where needed, and the result is merged into the
 * adapter's data inside a post on the RecyclerView, followed by a full refresh.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.DateUtil
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkAdapterHelper
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.SubmissionItem
import com.welsato.parent.module.homeworkdetail.device.homeworklist.ui.OverScrollGridLayoutManager

import kotlinx.coroutines.flow.collect

import java.util.Calendar
import java.util.Date

class SubmissionsFragmentOverScroll(
    private val fragment: SubmissionsFragment
) : OverScrollGridLayoutManager.OnOverScrollListener {
    /**
     * The sign picks the direction; zero matches neither branch and does nothing.
     */
    override fun onOverScrolled(overScroll: Int) {
        if (overScroll > 0) {  // 底部过度滑动
            // Both jobs are checked, not only the older one, so an upward and a downward load
            // never run at the same time.
            if (fragment.isLoadingMore()
                || fragment.moreOlderJob?.isActive == true
                || fragment.moreNewerJob?.isActive == true
            ) {
                return // 已经在加载中了，跳过
            }
            // A null or false value means nothing is requested.
            if (fragment.mViewModel.getOlderHasMore().value == true) {
                // 加载之前的作业
                fragment.moreOlderJob = fragment.lifecycleScope.launchWhenCreated {
                    HLogger.tag("footer").d("发起getMoreOlderData overScroll>0 $overScroll ")
                    // The request starts one below the oldest cursor, e.g. a cursor of 1000 is
                    // sent as 999.
                    fragment.mViewModel.getMoreOlderData(
                        fragment.mOldestTimeCursor - 1,
                        fragment.mTagType
                    ).collect { items ->
                        // 去重
                        val result = mutableListOf<PB_Launcher.ChildrenOutputInfo>()
                        for (item in items) {
                            val isSelect = fragment.mAdapter?.isSelected(item.resourceId) ?: false
                            if (isSelect) continue
                            result.add(item)
                            // Each kept id is recorded at once, so a repeat within the same batch
                            // is dropped too: ids A, B, A keep only A and B.
                            fragment.mAdapter?.addSelectedId(item.resourceId)
                        }
                        val nextWeekItems = HomeworkAdapterHelper.buildItems(result)
                        // If every item was a duplicate, the adapter is left untouched.
                        if (nextWeekItems.isEmpty()) {
                            return@collect
                        }

                        // 这一批数据，是否需要加一个日期标题，日期标题怎么生成
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = nextWeekItems.first().time
                        val originItemsCount = fragment.mAdapter?.getData()?.size ?: 0
                        // When the adapter is still empty, the batch is added with no date or year
                        // header from this branch.
                        if (originItemsCount > 0) {
                            val yearFirst = "${calendar.get(Calendar.YEAR)}年"
                            val dateHeaderItem = HomeworkAdapterHelper.createDateHeader(calendar.timeInMillis)
                            // 就是判断同一天
                            val s1 = nextWeekItems.first().time
                            val s2 = fragment.mAdapter?.getData()?.last()?.time ?: 0L
                            // A date header is added only when the new batch starts on a different
                            // day from the last item already shown, e.g. shown items ending on the
                            // 3rd and a batch starting on the 2nd.
                            if (!DateUtil.isSameDayInChina(s1, s2)) {
                                nextWeekItems.add(0, dateHeaderItem)
                            }
                            // 跨年了，要在数据最前面插一个年得标题
                            if (Date(s1).year != Date(s2).year) {
                                nextWeekItems.add(
                                    0,
                                    SubmissionItem.MonthHeaderItem(s1, yearFirst)
                                )
                            }
                        }

                        // requireView throws IllegalStateException if the fragment has no view
                        // when the batch arrives; the list changes are applied inside post.
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).post {
                            fragment.mAdapter?.getData()?.addAll(nextWeekItems)
                            fragment.mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        } else if (overScroll < 0) {  // 顶部过度滑动
            if (fragment.isUpFetching()
                || fragment.moreNewerJob?.isActive == true
                || fragment.moreOlderJob?.isActive == true
            ) {
                return // 已经在加载中了，跳过
            }
            // Newer items follow the same guard and dedup steps, then go to the top of the list.
            if (fragment.mViewModel.getNewerHasMore().value == true) {
                // 加载新的作业
                fragment.moreNewerJob = fragment.lifecycleScope.launchWhenCreated {
                    HLogger.tag("footer").d("发起 getMoreNewerData overScroll<0 $overScroll ")
                    // The request starts one above the newest cursor, e.g. 1000 is sent as 1001.
                    fragment.mViewModel.getMoreNewerData(
                        fragment.mNewestTimeCursor + 1,
                        fragment.mTagType
                    ).collect { items ->
                        // 去重
                        val result = mutableListOf<PB_Launcher.ChildrenOutputInfo>()
                        for (item in items) {
                            val isSelect = fragment.mAdapter?.isSelected(item.resourceId) ?: false
                            if (isSelect) continue
                            result.add(item)
                            fragment.mAdapter?.addSelectedId(item.resourceId)
                        }
                        // Unlike the older branch, emptiness is checked before the items are
                        // built.
                        if (result.isEmpty()) {
                            return@collect
                        }
                        val prevWeekItems = HomeworkAdapterHelper.buildItems(result)
                        // 这一批数据前面加一个日期标题
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = prevWeekItems.first().time
                        // A newer batch always gets a date header for its first item, whether or
                        // not the list is empty.
                        prevWeekItems.add(
                            0, HomeworkAdapterHelper.createDateHeader(calendar.timeInMillis)
                        )
                        var removeTopHeader = false
                        val originItemsCount = fragment.mAdapter?.getData()?.size ?: 0
                        if (originItemsCount > 0) {
                            // 判断第一个是不是日期
                            val items = fragment.mAdapter?.getData()
                            items?.let {
                                val firstPos = 0
                                val firstItem =
                                    it[firstPos] as? SubmissionItem.DateHeaderItem
                                // If the current top header is the same day as the last new item,
                                // it is removed so that day keeps one header. This removal happens
                                // inside post, together with the insert.
                                if (firstItem != null) {
                                    // 就是判断同一天
                                    val s2 = firstItem.time
                                    // The last new item is compared because it will sit directly
                                    // above the current top header.
                                    val s1 = prevWeekItems.last().time
                                    if (DateUtil.isSameDayInChina(s2, s1)) {
                                        // 同一天的日期标题只保留一个
                                        removeTopHeader = true
                                    }
                                }
                            }
                        }

                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).post {
                            // The old header is removed before the insert, so index 0 still refers
                            // to it; reversing the two steps would remove the new batch's first
                            // header instead.
                            if (removeTopHeader) fragment.mAdapter?.getData()?.removeFirst()
                            fragment.mAdapter?.getData()?.addAll(0, prevWeekItems)
                            fragment.mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
