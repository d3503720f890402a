/*
 * Callbacks that report a successful wordbook add or removal at a row position.
 */
package com.welsato.parent.module.dictationtool.checklist

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CheckListView:BaseParentView {
  fun markWordAdded(position:Int)
  fun markWordRemoved(position:Int)
}
