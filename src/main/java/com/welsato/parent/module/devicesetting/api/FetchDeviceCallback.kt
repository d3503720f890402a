package com.welsato.parent.module.devicesetting.api

/**
 * Reports only whether the device exists, not the device itself.
 */
interface FetchDeviceCallback {

    /**
     * 获取完成后的回调函数
     *
     * @param deviceExist 设备是否存在，存在为 true，不存在为 false
     */
    fun onFetched(deviceExist: Boolean)

}
