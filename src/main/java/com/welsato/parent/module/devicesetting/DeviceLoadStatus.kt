package com.welsato.parent.module.devicesetting

import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.devicesetting.listener.DeviceAddListener

/**
 * The device list's empty state: no device yet, and the button that adds one.
 */
class DeviceLoadStatus(private val listener: DeviceAddListener) : LoadStatus() {

    /** A page that lists the account's devices. */
    interface DeviceListView : BaseParentView {
        fun showDevices(devices: List<Model_User.UserDevice>)
    }

    override fun getLayoutId(): Int = R.layout.devicesetting_layout_device_empty

    override fun enableReloadListener(): Boolean = false

    override fun bindHolder(holder: Holder, msg: String) {
        if (msg.isNotEmpty()) holder.getView<android.widget.TextView>(R.id.tv_error_msg).text = msg
        holder.listeners({ listener.openScanQr() }, R.id.btn_add_device)
    }
}
