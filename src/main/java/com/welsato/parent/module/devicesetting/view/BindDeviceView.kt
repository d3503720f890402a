/*
 * Callbacks a device-binding screen implements: scanned device info, the start and end of binding,
 * success details, a status code and failure.
 */
package com.welsato.parent.module.devicesetting.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * 绑定learn_device流程view
 */
interface BindDeviceView : BaseParentView {
    //二维码扫描成功, 待处理
    fun onDeviceInfoLoaded(deviceUniqCode: String, deviceSn: String)

    fun onBindStarted()

    fun onBindFinished()
    //绑定成功, 底层设备信息
    fun onBindDeviceSucceeded(deviceUniqCode: String,
                              deviceUserId: Long,
                              deviceSn: String?,
                              nickName: String?,
                              extra: String?,
                              scannedSideExtra: String?)

    fun onBindDeviceStatus(code: Int, deviceUserId: Long, deviceUniqCode: String)

    /**
     * Both arguments have defaults, so a bare call reports failure with no message and no toast.
     */
    fun onBindDeviceFailed(message: String? = null, toast: Boolean = false)
}
