/*
 * Passes the parsed url to RouteService.reLaunch and reports the asynchronous outcome through the
 * handler's callbacks.
 */
package com.bytedance.bdp.cpapi.impl.handler.route

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReLaunchApiHandler

class ApiReLaunchHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsReLaunchApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(paramParser: AbsReLaunchApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    context.getService(RouteService::class.java).reLaunch(paramParser.url, object : RouteCallback {
      override fun onSucceed() {
        // The success payload sets only code 0.
        callbackOk(AbsReLaunchApiHandler.CallbackParamBuilder.create().code(0).build())
      }

      // Unlike the other route handlers here, no error type is inspected: every failure, whatever
      // its errorType or errorMessage, is reported as page-stack-empty with code 1.
      override fun onFailed(error: RouteError) {
        callbackPageStackEmpty(AbsReLaunchApiHandler.CallbackParamBuilder.create().code(1).build())
      }
    })
  }

}
