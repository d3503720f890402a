/*
 * Loads the pages of one book and maps each one to a PageItem for the paging view. The book id
 * must be set before fetchPages is called, or 0 is sent.
 */
package com.welsato.parent.module.tapread.pages

import com.welsato.common.base.log.HLogger
import com.welsato.h.reading.proto.PB_READING
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo

class DetailPagesPresenter : BasePagingPresenter<PageItem, DetailPagesView>() {
    private var bookId: Long = 0L

    fun getBookId() = bookId

    fun setBookId(id: Long) {
        val log = HLogger.tag("module-tapread")
        log.d("DetailPagesPresenter mBookId = $id")
        this.bookId = id
    }


    fun fetchPages(refresh: Boolean) {
        // Only a refresh sends a request, asking for up to 500 pages at once, and with refresh
        // false nothing is fetched.
        if (refresh) {
            val req = PB_READING.ScanReadingPagesReq()
            req.bookId = bookId
            req.cursor = takeCursor(refresh)
            req.limit = 500
            fetchPage(refresh, Pb_Service.scanReadingPagesRxJava(req)) { resp ->
                val list = resp.pages.map {
                    // Each page takes the first URL of its small image.
                    PageItem(it.pageId, it.readingId, it.pageRealNo, it.smallImage.urlList[0])
                } as MutableList<PageItem>
                LoadMoreInfo(list, resp.newCursor, false)
            }
        }
    }

}
