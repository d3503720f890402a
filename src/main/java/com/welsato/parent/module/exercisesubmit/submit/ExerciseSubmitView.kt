/*
 * Callbacks the submit presenter uses to report results, failures and RTC ringing.
 */
package com.welsato.parent.module.exercisesubmit.submit

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface ExerciseSubmitView : BaseParentView {
    fun showSubmitResult(isbn:Long ,bookStatus: Int)
    fun onSubmitFailed()
    fun onRinging()
}
