/*
 * Fills each UserDevice row by writing a device name into tv_device_name.
 */
package com.welsato.parent.module.devicesetting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User

class DeviceSettingAdapter(layoutRes: Int, data: MutableList<Model_User.UserDevice>) : BaseQuickAdapter<Model_User.UserDevice, BaseViewHolder>(layoutRes, data)  {
    public override fun convert(helper: BaseViewHolder, device: Model_User.UserDevice) {
        // 没有设置昵称时按列表位置显示默认名称
        device.deviceNickName.takeIf { !it.isBlank() }?.let {
            helper.setText(R.id.tv_device_name, it)
        } ?: run {
            // layoutPosition counts from zero, so a blank nickname on the first row reads 设备1 and
            // on the third row reads 设备3.
            helper.setText(R.id.tv_device_name, "设备" + (helper.layoutPosition + 1).toString())
        }
    }

}
