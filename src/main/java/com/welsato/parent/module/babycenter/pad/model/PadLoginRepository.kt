package com.welsato.parent.module.babycenter.pad.model

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pad's login by the parent's scan: the scan is reported, and the login is confirmed with the
 * scanned code's tokens through the account's QR-code login.
 */
class PadLoginRepository {

    suspend fun sendScan(scanInfo: ScanInfo) {
        log(
            "authorize_pad_login_scan",
            "device_type" to scanInfo.deviceType,
            "device_id" to scanInfo.deviceId,
            "duration" to System.currentTimeMillis() - scanInfo.scanStartTime
        )
    }

    /** True when the sign-in service accepts the pad's login. */
    suspend fun confirm(scanInfo: ScanInfo): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            load(IEHAccountService::class.java).confirmQrCode(scanInfo.token, scanInfo.csrfToken, "0").blockingFirst().c
        }.onFailure {
            HLogger.tag("pad-login").e { "pad login not confirmed: ${it.message}" }
        }.getOrDefault(false)
    }
}
