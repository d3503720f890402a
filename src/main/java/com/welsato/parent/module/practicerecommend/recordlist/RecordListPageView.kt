/*
 * Paging view contract whose loaded items are RecordDateGroup rows.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView

interface RecordListPageView : PagingView<RecordListPager.RecordDateGroup>
