package com.welsato.parent.module.basebiz.event

import com.welsato.parent.module.basebiz.event.heventpool.HEvent

/**
 * Description: 扫描设备二维码
 */
class ScanDeviceQrCodeEvent() : HEvent("scan_device_qr_code", null)
