/*
 * View contract for the record list screen, the same as BaseParentView.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface RecordListView : BaseParentView
