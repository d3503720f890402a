/*
 * Hands the parsed url to RouteService.redirectTo and converts the callback into a success reply
 * or one of two failure replies, chosen by error type.
 */
package com.bytedance.bdp.cpapi.impl.handler.route

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRedirectToApiHandler

class ApiRedirectToHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsRedirectToApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(paramParser: AbsRedirectToApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    // handleApi returns before routing finishes, so the reply is sent only from inside this
    // callback object.
    context.getService(RouteService::class.java).redirectTo(paramParser.url, object : RouteCallback {
      override fun onSucceed() {
        callbackOk(AbsRedirectToApiHandler.CallbackParamBuilder.create().code(0).build())
      }

      override fun onFailed(error: RouteError) {
        // Error type 1002 maps to the page-stack-empty reply; any other type, known or not, maps
        // to the navigate-to-tab reply, both with code 1.
        if (error.errorType != 1002) {
          callbackNavigateToTab(AbsRedirectToApiHandler.CallbackParamBuilder.create().code(1).build())
        } else {
          callbackPageStackEmpty(AbsRedirectToApiHandler.CallbackParamBuilder.create().code(1).build())
        }
      }
    })
  }

}
