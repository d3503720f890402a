/*
 * Reads the current binding and baby selection from BabyCenterPs and passes them to AppLog as
 * custom header fields. The values are read at call time, so the call must be repeated after a
 * binding or selection change to refresh what is reported.
 */
package com.welsato.parent.module.basebiz.applog

import android.os.Bundle
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.ss.android.common.applog.AppLog

object DeviceInfoReporter {
    /**
     * 上报设备相关信息
     */
    fun reportDeviceInfo() {
        // 当前用户绑定的设备
        val bindDeviceSn = BabyCenterPs.bindDevices

        //当前绑定设备类型
        val bindDeviceType = BabyCenterPs.babySelectedDeviceType

        //当前绑定设备型号
        val bindMaybeModelType = BabyCenterPs.babySelectedModelType

        //当前选中的宝贝 id
        val currentBabyId = BabyCenterPs.babySelectedId

        //当前绑定的型号sn
        val bindMaybeModelSn = BabyCenterPs.babySelectedModelSnList
        // The bind flag comes from the device list: an empty string gives "0", any other value
        // gives "1".
        val headers = Bundle()

        //当前绑定的设备列表
        headers.putString("bind_student_device_list", bindDeviceSn)
        //当前绑定的设备 0-无绑定 1-已绑定
        headers.putString("is_bind_student_device", if (bindDeviceSn.isEmpty()) "0" else "1")
        //当前绑定设备类型
        headers.putString("device_type", bindDeviceType)
        //当前绑定设备型号
        headers.putString("device_model", bindMaybeModelType)
        //当前绑定的型号sn
        headers.putString("device_sn_list", bindMaybeModelSn)
        //当前选中的宝贝 id
        headers.putString("device_user_id", currentBabyId)
        // The header carries only the values read during this call.
        AppLog.setCustomerHeader(headers)
    }
}
