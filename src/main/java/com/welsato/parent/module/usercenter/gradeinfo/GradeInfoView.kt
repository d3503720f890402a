/*
 * View contract for the grade page, which is closed after a successful save.
 */
package com.welsato.parent.module.usercenter.gradeinfo

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface GradeInfoView : BaseParentView {

    fun finishPage()
}
