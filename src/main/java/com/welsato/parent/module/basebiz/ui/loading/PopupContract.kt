package com.welsato.parent.module.basebiz.ui.loading

import androidx.fragment.app.FragmentActivity

/**
 * A popup built from its model ([IPopupModel.build]) and shown over an activity.
 */
interface PopupContract<T : IPopupModel> {
    var model: T

    fun show(activity: FragmentActivity)
}
