/*
 * Opens the invite-another-parent page from the bind-success splash, passing whether the intent
 * that opened the splash marked this parent as the baby's creator.
 */
package com.welsato.parent.module.babycenter.presenter

import android.app.Activity
import com.welsato.parent.module.babycenter.api.DeviceSettingService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.ext.load

/**
 * The bind-success splash: from it the parent invites another parent of the child.
 */
class BindingSucsPresenter : BaseParentPresenter<BaseParentView>() {

    fun invite(activity: Activity) {
        // A missing extra counts as not being the creator.
        val isCreator = activity.intent.getBooleanExtra("extra_is_baby_creator", false)
        load(DeviceSettingService::class.java).openInviteOther(activity, isCreator, null, false, "bind_success")
    }
}
