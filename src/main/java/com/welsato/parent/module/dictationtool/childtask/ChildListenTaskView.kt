/*
 * Typed paging view contract that the history activity implements for job rows.
 */
package com.welsato.parent.module.dictationtool.childtask

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView

interface ChildListenTaskView : PagingView<WrapperDictationUserJob> {


}
