/*
 * Updates the text and both icons of one tab bar item through TabBarService.setTabBarItem. The
 * service's failure replies are translated into specific API errors. For code 2, an exact message
 * match decides between an out-of-range index, a missing tab bar, a missing iconPath or a missing
 * selectedIconPath. Any unmatched message, or any other code, is reported as an internal error.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetTabBarItemApiHandler

class SetTabBarItemApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSetTabBarItemApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // All four parsed values are passed unchanged. This handler does not check the icon paths
        // itself; it relies on the service to report them as not found.
        tabBarService.setTabBarItem(paramParser.index, paramParser.text, paramParser.iconPath,
            paramParser.selectedIconPath, object : ResultCallback {
                override fun onFailed(errorCode: Int, extraMsg: String) {
                    // Code 2 carries several distinct causes that only the message text tells
                    // apart. For that reason, each branch below depends on the service's wording
                    // matching these strings exactly.
                    if (errorCode == 2) {
                        when (extraMsg) {
                            "tabbar item not found" -> {
                                callbackIndexOutOfBound()
                            }
                            "The current app does not contain a tabbar" -> {
                                callbackNotContainsTabBar()
                            }
                            "iconPath not found" -> {
                                // The reply carries the path the caller sent rather than the
                                // service message, so the caller learns which value failed.
                                callbackIconPathNotFound(paramParser.iconPath)
                            }
                            "selectedIconPath not found" -> {
                                // Likewise, the rejected selectedIconPath from the parameters is
                                // echoed back in this reply.
                                callbackSelectedIconPathNotFound(paramParser.selectedIconPath)
                            }
                            else -> {
                                callbackInternalError(extraMsg)
                            }
                        }
                    } else {
                        callbackInternalError(extraMsg)
                    }
                }

                override fun onSucceed() {
                    callbackOk()
                }

            })
    }

}
