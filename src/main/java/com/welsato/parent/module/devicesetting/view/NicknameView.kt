/*
 * Single callback a nickname screen gets after a save succeeds.
 */
package com.welsato.parent.module.devicesetting.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * 昵称
 */
interface NicknameView : BaseParentView {

    fun onNicknameSaved()
}
