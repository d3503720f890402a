/*
 * Asks InnerService to show an error page of the requested type, optionally closing the app, and
 * reports success.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowErrorPageApiHandler

class ShowErrorPageApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowErrorPageApiHandler(
    sandboxAppApiRuntime,
    apiInfoEntity
) {

  override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {

    context.getService(InnerService::class.java)
      .showErrorPage(paramParser.type, paramParser.closeApp)

    // Success is sent right after the call returns, without any result from the service, so it
    // does not confirm the page was shown.
    callbackOk()
  }
}
