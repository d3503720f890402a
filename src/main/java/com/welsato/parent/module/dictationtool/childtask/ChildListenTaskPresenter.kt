/*
 * Loads one page of a child's dictation assignments per call and converts the jobs into list rows.
 * loadPage works out the page number from the stored pageNo and builds the query. It then gives
 * fetchPage a mapper that turns the response into rows plus a has-more flag. The stored pageNo
 * advances only in showData, after a page is shown, so a failed load leaves it unchanged.
 */
package com.welsato.parent.module.dictationtool.childtask

import com.welsato.common.utils.DateUtil
import com.welsato.h.tool.proto.PBQueryTool
import com.welsato.h.tool.proto.DictationApi
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo

class ChildListenTaskPresenter : BasePagingPresenter<WrapperDictationUserJob, ChildListenTaskView>() {


    /**
     * This is the last page shown. loadPage reads it and showData updates it.
     */
    private var pageNo = 1

    /**
     * 加载接口
     */
    fun loadPage(isRefresh: Boolean, childId: Long, parentId: Long, subjectNo: Int) {
        // This local value shadows the field. The field itself changes only in showData.
        val pageNo = if (isRefresh) {
            1
        } else {
            pageNo + 1
        }
        val request = PBQueryTool.ListDictationUserJobReq().apply {
            pageSize = getPageSize()
            this.pageNo = pageNo
            clientUserId = childId.toString()
            parentUserId = parentId.toString()
            jobType = 3
            this.subjectNo = subjectNo
        }

        fetchPage(isRefresh, DictationApi.listDictationUserJob(request)) { response ->
            if (response.baseResp.error.code != 0) {
                LoadMoreInfo(null)
            } else {
                // Example: with a page size of 20, a request for page 3 that returns 20 jobs out
                // of a total of 65 gives 65 > 20*2+20 = 60, so more pages remain.
                val hasMore = response.totalCount > getPageSize() * (pageNo - 1) +
                        response.userJobs.size
                val list = response.userJobs.map {
                    // createdAt is multiplied by 1000, which treats it as seconds and passes
                    // milliseconds to the formatter.
                    WrapperDictationUserJob(it, DateUtil.formatTimeStyle1(it.createdAt * 1000L))
                }.toMutableList()
                LoadMoreInfo(list, hasMore = hasMore)
            }
        }

    }

    override fun showData(
        isRefresh: Boolean,
        data: List<WrapperDictationUserJob>,
        hasMore: Boolean
    ) {
        super.showData(isRefresh, data, hasMore)
        // Example: after page 2 is shown, the next non-refresh load requests page 3.
        this.pageNo = if (isRefresh) {
            1
        } else {
            this.pageNo + 1
        }
    }
}
