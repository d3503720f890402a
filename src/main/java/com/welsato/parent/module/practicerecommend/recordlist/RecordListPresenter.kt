/*
 * Presenter for the record list screen. It adds nothing beyond BaseParentPresenter.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter

class RecordListPresenter : BaseParentPresenter<RecordListView>()
