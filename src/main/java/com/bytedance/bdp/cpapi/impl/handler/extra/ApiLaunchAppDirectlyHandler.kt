/*
 * Launches an external app directly by package name and scheme, and reports the outcome once the
 * launch-external-app service finishes. The handler builds the launch parameters, gives them to
 * the service with a listener, and returns without answering. Success maps to callbackOk. Business
 * errors map to a no-such-app callback or a general launch-failure callback, both carrying the
 * requested scheme.
 */
package com.bytedance.bdp.cpapi.impl.handler.extra

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppError
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsLaunchAppDirectlyApiHandler

class ApiLaunchAppDirectlyHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsLaunchAppDirectlyApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: AbsLaunchAppDirectlyApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val launchExternalAppService = getContext().getService(LaunchExternalAppService::class.java)
        // A null packageName is passed as an empty string. The scheme is passed by name, so the
        // parameters not given keep their defaults.
        val launchExternalAppParam = LaunchExternalAppParam(
            paramParser.packageName ?: "",
            launchScheme = paramParser.scheme
        )
        val extendOperateListener = object : ExtendOperateListenerWrapper<LaunchAppError?>(this) {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onBusinessError(
                failType: LaunchAppError?,
                operateResult: ExtendOperateResult<LaunchAppError?>
            ) {
                // Only NO_SUCH_APP gets its own callback, and null or any other error falls to
                // callbackLaunchAppFail.
                when (failType) {
                    LaunchAppError.NO_SUCH_APP -> callbackNoSuchApp(paramParser.scheme)
                    else -> callbackLaunchAppFail(paramParser.scheme)
                }
            }
        }
        launchExternalAppService.launchExternalApp(
            launchExternalAppParam,
            extendOperateListener
        )
    }
}
