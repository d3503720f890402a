/*
 * Loads pages of practice records and turns each page into day groups, with year header rows
 * between the groups. loadRecords sends a scan request using the paging cursor. groupByDate splits
 * the returned practices into groups by calendar day. When loading more, a combine function such
 * as mergeGroups joins the new page onto the rows already loaded. RecordDateGroup is the row type,
 * and its item type tells header rows apart from day rows.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo
import java.util.ArrayList
import java.util.Calendar

class RecordListPager : BasePagingPresenter<RecordListPager.RecordDateGroup, RecordListPageView>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getEmptyText(): String = AppUtils.getString(R.string.practicerecommend_record_empty)

    fun loadRecords(
        isRefresh: Boolean,
        recordType: RecordListFragment.RecordType,
        combineFunction: (MutableList<RecordDateGroup>) -> MutableList<RecordDateGroup>,
    ) {
        // The hotfix proxy can take over this call. If it does, nothing is requested.
        if (PatchProxy.proxy(arrayOf<Any>((if (isRefresh) 1 else 0).toByte(), recordType, combineFunction), this, changeQuickRedirect, false, 24751).isSupported) return
        val req = PB_Practice.ScanPracticeReq().apply {
            scanReq = PB_CommReq.ScanReq().apply {
                scanType = recordType.value
                // takeCursor gets isRefresh so that a refresh can start again from the beginning
                // rather than continuing from the last page's cursor.
                cursor = takeCursor(isRefresh)
                limit = getPageSize()
            }
        }
        val observer = Pb_Service.getPracticeListRxJava(req)
        fetchPage(isRefresh, observer) { resp ->
            val list = groupByDate(resp.practices)
            // The combine function is used only when loading more. A refreshed page is already
            // complete on its own.
            val groups = if (!isRefresh) combineFunction(list) else list
            LoadMoreInfo(groups, resp.newCursor, resp.hasMore)
        }
    }

    // Joins the first group of a new page into the last loaded group when both fall on the same day.
    fun mergeGroups(oldList: MutableList<RecordDateGroup>, newList: MutableList<RecordDateGroup>): MutableList<RecordDateGroup> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(oldList, newList), this, changeQuickRedirect, false, 24752)
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<RecordListPager.RecordDateGroup>
        } else {
            // The result is a copy, so removing its first group leaves newList unchanged. The last
            // group of oldList is changed in place.
            val result = newList.toMutableList()
            if (oldList.isNotEmpty() && newList.isNotEmpty()) {
                val oldTopDate = oldList.last()
                val newTopDate = newList.first()
                if (oldTopDate.isHeader) {
                     return result
                }
                // Example: the old list ends with a day holding 3 practices, and the new list
                // starts with that same day holding 2. The old group then holds 5, and the result
                // drops its duplicate first group.
                if (oldTopDate.year == newTopDate.year && oldTopDate.month == newTopDate.month && oldTopDate.day == newTopDate.day) {
                    oldTopDate.practices.addAll(newTopDate.practices)
                    result.removeAt(0)
                }
            }
            return result
        }
    }

    // Groups consecutive practices by calendar day; practice dates are in seconds.
    fun groupByDate(practices: MutableList<Model_Practice.Practice>): MutableList<RecordDateGroup> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(practices), this, changeQuickRedirect, false, 24750)
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<RecordListPager.RecordDateGroup>
        } else {
            val calendar = Calendar.getInstance()
            val groupList = mutableListOf<RecordDateGroup>()
            var tempList = ArrayList<Model_Practice.Practice>()
            var curYear = -1
            var curMonth = -1
            var curDay = -1
            practices.forEach {
                // Dates are in seconds and are read in the default time zone of
                // Calendar.getInstance().
                calendar.timeInMillis = it.date * 1000
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from zero, so January is stored as 1.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Only neighbouring practices are compared, so the same day appearing again later
                // in the list starts a new group.
                if (year != curYear || month != curMonth || day != curDay) {
                    if (tempList.isNotEmpty()) {
                        groupList.add(RecordDateGroup().apply {
                            this.year = curYear
                            this.month = curMonth
                            this.day = curDay
                            this.practices = tempList
                        })
                        // A new list is created instead of clearing the old one, because the group
                        // just added keeps a reference to it.
                        tempList = ArrayList()
                    }
                    // The first year gets no header. A header carries only the new year and comes
                    // before that year's first day group. Example: A and B fall on one day in year
                    // Y and C falls in year Y-1. The output is then [group(A,B), header(Y-1),
                    // group(C)].
                    if (year != curYear && curYear != -1) groupList.add(RecordDateGroup().apply {
                        isHeader = true
                        this.year = year
                    })
                    curYear = year
                    curMonth = month
                    curDay = day
                }
                tempList.add(it)
            }
            // The last run never meets a date change inside the loop, so it is added here. An
            // empty input gives an empty list.
            if (tempList.isNotEmpty()) {
                groupList.add(RecordDateGroup().apply {
                    this.year = curYear
                    this.month = curMonth
                    this.day = curDay
                    this.practices = tempList
                })
            }
            return groupList
        }
    }

    /**
     * One list row. It is either a day with its practices, or a year header that sets only the
     * year, with month and day left at 0 and no practices.
     */
    class RecordDateGroup : MultiItemEntity {
        var isHeader = false
        var year = 0
        var month = 0
        var day = 0
        var practices = arrayListOf<Model_Practice.Practice>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 24748).isSupported) return
                field = value
            }

        /**
         * Returns 1 for header rows and 0 for day rows, so the adapter can pick a different layout
         * for each.
         */
        override fun getItemType(): Int {
            if (isHeader) return headerItemType
            else return normalItemType
        }

        companion object {
            private var normalItemType = 0
            private var headerItemType = 1
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            public final fun getNormalItemType(): Int {
                val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24746)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Int
                }
                return normalItemType
            }
            public final fun getHeaderItemType(): Int {
                val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24747)
                if (proxyResult.isSupported) {
                    return proxyResult.result as Int
                }
                return headerItemType
            }
        }
    }
}
