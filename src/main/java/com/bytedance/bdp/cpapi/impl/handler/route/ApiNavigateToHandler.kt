/*
 * Opens the parsed url through the context's RouteService and maps the route result to the
 * handler's success, navigate-to-tab or page-limit callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.route

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsNavigateToApiHandler

class ApiNavigateToHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsNavigateToApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(paramParser: AbsNavigateToApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    context.getService(RouteService::class.java).navigateTo(paramParser.url, object : RouteCallback {
      override fun onSucceed() {
        // Success carries code 0 and both failures carry code 1, so the chosen callback, not the
        // code, tells the two failures apart.
        callbackOk(CallbackParamBuilder.create().code(0).build())
      }

      override fun onFailed(error: RouteError) {
        // Only error type 1000 yields the page-limit reply, which also forwards the service's
        // errorMessage; every other type yields the navigate-to-tab reply without a message.
        if (error.errorType != 1000) {
          this@ApiNavigateToHandler.callbackNavigateToTab(CallbackParamBuilder.create().code(1).build())
        } else {
          this@ApiNavigateToHandler.callbackPageLimit(error.errorMessage, CallbackParamBuilder.create().code(1).build())
        }
      }

    })
  }

}
