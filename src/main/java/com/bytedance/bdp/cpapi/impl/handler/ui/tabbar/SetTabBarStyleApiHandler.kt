/*
 * Applies the parsed colours and border style to the tab bar through TabBarService.setTabBarStyle.
 * Success is answered with callbackOk. Among failures, only code 2 with the exact no-tabbar
 * message gets its own reply; everything else is an internal error.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetTabBarStyleApiHandler

class SetTabBarStyleApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSetTabBarStyleApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // The four style values go to the service as parsed. Any format or value checking on them
        // is not done in this handler.
        tabBarService.setTabBarStyle(
            paramParser.color, paramParser.selectedColor, paramParser.backgroundColor,
            paramParser.borderStyle, object : ResultCallback {
                override fun onFailed(errorCode: Int, extraMsg: String) {
                    // Unlike the item handlers, there is no index-not-found case here, because the
                    // style applies to the whole bar.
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
                        // Codes other than 2 are not examined further, and the service's message
                        // is passed along as the internal error text.
                        callbackInternalError(extraMsg)
                    }
                }

                override fun onSucceed() {
                    callbackOk()
                }

            })
    }

}
