/*
 * Lets the presenter show the report's book status on success, or an upload error.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface ExerciseBookUploadView : BaseParentView {
    fun showBookStatus(bookStatus: Int)
    fun showUploadError()
}
