/*
 * Adapts the host's choose-location callback to a SimpleDataFetchListener. A non-null result
 * becomes an OK ChooseLocationEntity with latitude, longitude, name and address. A null result, a
 * failure or a cancel each complete the listener with an error result.
 */
package com.tt.miniapp.map

import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.tt.miniapphost.entity.ChooseLocationResult

class ChooseLocationCallbackImpl(private val callback: SimpleDataFetchListener<ChooseLocationEntity>): BdpMiniAppService.ChooseLocationCallback {
    override fun onResult(result: ChooseLocationResult?) {
        if (result == null) {
            callback.onCompleted(DataFetchResult.createUnknownError("returned entity null"))
        } else {
            val entity = ChooseLocationEntity(result.latitude, result.longitude, result.name, result.address)
            callback.onCompleted(DataFetchResult.createOK(entity))
        }
    }

    override fun onFailed(reason: String?) {
        // A missing reason still completes the listener with ERROR_UNKNOWN, just without a
        // message.
        if (reason == null) {
            callback.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_UNKNOWN))
        } else {
            callback.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_UNKNOWN, reason))
        }
    }

    override fun onCancel() {
        // Cancellation maps to ERROR_USER_CANCEL, so callers can tell it apart from a failure.
        callback.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_USER_CANCEL))
    }
}
