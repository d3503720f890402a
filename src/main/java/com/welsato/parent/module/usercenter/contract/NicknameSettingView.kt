package com.welsato.parent.module.usercenter.contract

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * The nickname page: hands the saved nickname back.
 */
interface NicknameSettingView : BaseParentView {
    fun returnResult()
}
