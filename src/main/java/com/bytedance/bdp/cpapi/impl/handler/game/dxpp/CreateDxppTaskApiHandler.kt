package com.bytedance.bdp.cpapi.impl.handler.game.dxpp

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateDxppTaskApiHandler

/**
 * A download task of an advertised app: the host's app-download service is not part of this app,
 * so, once the parameters pass, the feature is not supported.
 */
class CreateDxppTaskApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateDxppTaskApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        callbackFeatureNotSupport()
    }
}
