/*
 * Paging view contract whose rows are BookItem, adding no members of its own.
 */
package com.welsato.parent.module.tapread.books

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView

interface BooksRecordView : PagingView<BookItem> {

}
