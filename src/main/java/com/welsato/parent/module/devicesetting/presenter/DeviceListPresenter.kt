package com.welsato.parent.module.devicesetting.presenter

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.DeviceLoadStatus

/**
 * The devices of every child of the account, in the order of the children, from the account's
 * stored child list.
 */
class DeviceListPresenter : BaseParentPresenter<DeviceLoadStatus.DeviceListView>() {

    private var devices: List<Model_User.UserDevice> = emptyList()

    fun getDevices(): List<Model_User.UserDevice> = devices

    fun fetchDevices() {
        devices = load(IEHAccountService::class.java).getChildList().flatMap { it.deviceInfos ?: emptyList() }
        if (devices.isEmpty()) {
            view.showRetryEmpty("")
        } else {
            view.showRetryContent()
            view.showDevices(devices)
        }
    }

    fun loadDevices() = fetchDevices()

    /** A device is bound to a child, so one can be added once the account has a child. */
    fun canAddDevice(): Boolean = load(IEHAccountService::class.java).getChildList().isNotEmpty()
}
