/*
 * Reports how long the host says the app has been used, read from HostRelatedServiceCn and
 * returned as the duration field of a success callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetUseDurationApiHandler

import org.json.JSONException

class GetUseDurationApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetUseDurationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
    val useDuration = context.getService(HostRelatedServiceCn::class.java).getUseDuration()

    // A value of -1 is treated as the host not supporting the feature rather than as a real
    // duration.
    if (useDuration != -1L) {
      try {
        callbackOk(
          AbsGetUseDurationApiHandler.CallbackParamBuilder.create()
            .duration(useDuration)
            .build()
        )
      } catch (e: JSONException) {
        // Building the JSON payload can throw, and the exception text becomes an internal-error
        // result.
        callbackInternalError(e.toString())
      }
    } else {
      callbackFeatureNotSupport()
    }
  }
}
