/*
 * Paging view contract for book pages, adding nothing to PagingView.
 */
package com.welsato.parent.module.tapread.pages

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView

interface DetailPagesView : PagingView<PageItem> {}
