package com.bytedance.bdp.cpapi.impl.handler.game.dxpp

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Pausing, resuming or cancelling an advertised app's download task: no such task can be made
 * here (the host's app-download service is not part of this app), so the feature is not supported.
 */
class OperateDxppTaskApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        callbackFeatureNotSupport()
    }
}
