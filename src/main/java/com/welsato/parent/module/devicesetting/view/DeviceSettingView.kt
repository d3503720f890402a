/*
 * Callbacks for the device settings screen: an error message, an unbind result, and whether the
 * permission request succeeded.
 */
package com.welsato.parent.module.devicesetting.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * 设备信息 view
 */
interface DeviceSettingView : BaseParentView {

    fun showError(errorMsg: String)

    fun onDeviceUnbound(isUnfollow :Boolean)

    fun onHomeworkPermissionChanged(open: Boolean)
}
