/*
 * Lists the calls a practice-loading screen offers: show a loaded practice together with an Int
 * emitter, show error or empty states, hide loading, toggle slide-back, and open the sync practice
 * page.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import io.reactivex.Emitter

interface LoadPracticeView : BaseParentView {
    fun showPractice(practice: Model_Practice.Practice, emitter: Emitter<Int>)
    fun showError()
    fun showEmpty()
    fun hidePracticeLoading()
    fun setSlideBackEnabled(enabled: Boolean)
    fun openSyncPracticePage()
}
