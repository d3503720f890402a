/*
 * Hides the tab bar by calling TabBarService.setTabBarVisibility with false and the parsed
 * animation flag. The service's ResultCallback result is then translated into the API's own
 * replies. Only code 2 with the exact no-tabbar message gets its own response. Every other failure
 * becomes an internal error.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideTabBarApiHandler

class HideTabBarApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsHideTabBarApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // false selects hiding. ShowTabBarApiHandler makes the same call with true, so both share
        // the service's visibility logic.
        tabBarService.setTabBarVisibility(false, paramParser.animation, object : ResultCallback {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // The message is compared as an exact string. A code 2 whose wording differs even
                // slightly, for example in capitalisation, falls through to the internal-error
                // branch.
                if (errorCode == 2) {
                    when (extraMsg) {
                        "The current app does not contain a tabbar" -> {
                            callbackNotContainsTabBar()
                        }
                        else -> {
                            callbackInternalError(extraMsg)
                        }
                    }
                } else {
                    // Failure codes other than 2 skip the message match entirely and pass extraMsg
                    // along unchanged.
                    callbackInternalError(extraMsg)
                }
            }

            override fun onSucceed() {
                callbackOk()
            }

        })
    }

}
