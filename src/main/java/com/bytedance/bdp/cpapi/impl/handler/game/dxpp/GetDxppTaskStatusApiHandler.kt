package com.bytedance.bdp.cpapi.impl.handler.game.dxpp

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetDxppTaskStatusSyncApiHandler

/**
 * The state of an advertised app's download task: no such task can be made here (the host's
 * app-download service is not part of this app), so the feature is not supported.
 */
class GetDxppTaskStatusApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetDxppTaskStatusSyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(parser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        return buildFeatureNotSupport()
    }
}
