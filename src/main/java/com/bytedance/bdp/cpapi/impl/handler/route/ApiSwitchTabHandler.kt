/*
 * Asks RouteService.switchTab to go to the parsed url and translates the callback into a success,
 * not-tab-page or page-stack-empty reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.route

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSwitchTabApiHandler

class ApiSwitchTabHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSwitchTabApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(paramParser: AbsSwitchTabApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
    context.getService(RouteService::class.java).switchTab(paramParser.url, object : RouteCallback {
      override fun onSucceed() {
        // Code 0 marks success; both failure replies use code 1.
        callbackOk(AbsSwitchTabApiHandler.CallbackParamBuilder.create().code(0).build())
      }

      override fun onFailed(error: RouteError) {
        // This handler tests for a matching type rather than excluding one: only 1004 yields the
        // not-tab-page reply, and every other error type falls back to page-stack-empty.
        if (error.errorType == 1004) {
          callbackNotTabPage(AbsSwitchTabApiHandler.CallbackParamBuilder.create().code(1).build())
        } else {
          callbackPageStackEmpty(AbsSwitchTabApiHandler.CallbackParamBuilder.create().code(1).build())
        }
      }

    })
  }

}
