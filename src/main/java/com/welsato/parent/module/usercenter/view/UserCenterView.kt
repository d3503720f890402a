/*
 * View contract for the user center screen, which implementers use to show a message or close the
 * page.
 */
package com.welsato.parent.module.usercenter.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface UserCenterView : BaseParentView {
    fun showMessage(message: String)
    fun finishPage()
}
