/*
 * Checks whether another app, named by its package, is installed on the device, and answers
 * asynchronously. An empty or null packageName is rejected with a params-required error before any
 * service is used. Otherwise the launch-external-app service looks up the package with the
 * application context. The installed flag is always returned, and meta data is added only on
 * request.
 */
package com.bytedance.bdp.cpapi.impl.handler.extra

import android.content.Context
import android.text.TextUtils

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCheckAppInstallApiHandler

class ApiCheckAppInstallHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsCheckAppInstallApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: AbsCheckAppInstallApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        // Ends the call here, so the service lookup below never receives an empty package name.
        if (TextUtils.isEmpty(paramParser.packageName)) {
            callbackData(AbsApiHandler.buildParamsIsRequired(getApiName(), "packageName"))
            return
        }
        val launchExternalAppService = getContext().getService(LaunchExternalAppService::class.java)
        val appContext = getContext().applicationContext as Context
        val packageName = paramParser.packageName
        val externalAppInfo = launchExternalAppService.getExternalAppInfo(appContext, packageName)

        val builder = AbsCheckAppInstallApiHandler.CallbackParamBuilder.create()
            .installed(externalAppInfo.isInstalled)

        val withMetaData: Boolean = paramParser.withMetaData

        // Meta data is attached only when withMetaData is true, so callers that don't ask get
        // installed alone.
        if (withMetaData) {
            builder.metaDataInfo(externalAppInfo.metaData)
        }

        callbackOk(
            builder.build()
        )
    }
}
