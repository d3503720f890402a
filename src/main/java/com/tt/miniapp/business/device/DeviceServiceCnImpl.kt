package com.tt.miniapp.business.device

import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.tt.miniapp.base.MiniAppContext

/**
 * The mini-app's clipboard, sensors, wifi, location switch and screenshots: the system services as
 * the protocol's own class reads them.
 */
class DeviceServiceCnImpl(appContext: MiniAppContext) : DeviceServiceCn(appContext)
