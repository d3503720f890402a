/*
 * Forwards a navigate-back request with the parsed delta to the context's RouteService. It then
 * turns the asynchronous RouteCallback result into one of three handler callbacks: success,
 * last-page-in-stack or page-stack-empty.
 */
package com.bytedance.bdp.cpapi.impl.handler.route

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsNavigateBackApiHandler

class ApiNavigateBackHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsNavigateBackApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  /**
   * Returns at once; the reply is sent later from whichever RouteCallback method the route service
   * invokes.
   */
  override fun handleApi(paramParser: AbsNavigateBackApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    context.getService(RouteService::class.java).navigateBack(paramParser.delta, object : RouteCallback {
      override fun onSucceed() {
        callbackOk(AbsNavigateBackApiHandler.CallbackParamBuilder.create().code(0).build())
      }

      override fun onFailed(error: RouteError) {
        // Only error type 1002 selects the page-stack-empty reply; every other error type,
        // including unknown ones, selects the last-page-in-stack reply.
        if (error.errorType != 1002) {
          callbackLastPageInStack(AbsNavigateBackApiHandler.CallbackParamBuilder.create().code(1).build())
        } else {
          callbackPageStackEmpty(AbsNavigateBackApiHandler.CallbackParamBuilder.create().code(1).build())
        }
      }

    })
  }

}
