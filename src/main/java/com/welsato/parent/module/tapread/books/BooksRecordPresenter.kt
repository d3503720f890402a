/*
 * Loads the reading-book list for the paging screen and turns server books into BookItem rows.
 * loadBooks builds a scan request from the base presenter's cursor and hands it to fetchPage with
 * a mapper. The mapper wraps the filtered items, the next cursor and the has-more flag in a
 * LoadMoreInfo. Each method first asks PatchProxy whether the call is redirected and, if so,
 * returns that result instead of running its body.
 */
package com.welsato.parent.module.tapread.books

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_reading.proto.MODEL_READING
import com.welsato.h.reading.proto.PB_READING
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.activity.pager.LoadMoreInfo

class BooksRecordPresenter : BasePagingPresenter<BookItem, BooksRecordView>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Issues a fetch only when isRefresh is true; the refresh flag is passed to PatchProxy as a
     * byte, 1 or 0.
     */
    fun loadBooks(isRefresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isRefresh) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                25474).isSupported) {
            return;
        }
        if (isRefresh) {
            fetchPage(isRefresh,
                Pb_Service.scanReadingBooksRxJava(
                    PB_READING.ScanReadingBooksReq().apply {
                        // The cursor comes from takeCursor with the same refresh flag, and is
                        // paired with a page limit of 500.
                        this.cursor = takeCursor(isRefresh);
                        this.limit = 500
                    }),
                fun(resp: PB_READING.ScanReadingBooksResp): LoadMoreInfo<BookItem> {
                    val result = PatchProxy.proxy(arrayOf<Any>(resp), this,
                        changeQuickRedirect, false, 25471)
                    if (result.isSupported) {
                        @Suppress("UNCHECKED_CAST")
                        return result.result as LoadMoreInfo<BookItem>;
                    } else {
                        return LoadMoreInfo(toBookItems(resp.books),
                            resp.newCursor,
                            resp.hasMore)
                    }
                });
        }
    }

    /**
     * Keeps only books whose subject equals 3, in input order; for subjects 1, 3, 3, 2, 3 three
     * items come back. An empty list yields an empty result.
     */
    private fun toBookItems(list: List<MODEL_READING.ReadingBook>): MutableList<BookItem> {
        val result = PatchProxy.proxy(arrayOf<Any>(list), this,
            changeQuickRedirect, false,
            25473)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableList<BookItem>;
        } else {
            HLogger.tag("module-tapread").d("BooksRecordActivityPresenter loaded books ${list.size}");

            val filteredBooks = ArrayList<MODEL_READING.ReadingBook>()

            for (book in list) {
                if (book.subject == 3) {
                    filteredBooks.add(book);
                }
            }

            val items = ArrayList<BookItem>(filteredBooks.size)

            for (book in filteredBooks) {
                items.add(BookItem(book.bookId, book.bookName,
                    book.subject, book.grade));
            }

            return items;
        }
    }
}
