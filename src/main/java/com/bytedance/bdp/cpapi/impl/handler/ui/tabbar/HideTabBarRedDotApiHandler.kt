/*
 * Hides the red dot on one tab bar item by calling setTabBarRedDotVisibility with the parsed index
 * and false. Failures with code 2 are sorted by exact message into index-out-of-bound, no-tabbar
 * or internal-error replies. Other codes go straight to an internal error.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideTabBarRedDotApiHandler

class HideTabBarRedDotApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsHideTabBarRedDotApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // The index is passed on without any range check in this handler. A bad index is expected
        // back from the service as the "tabbar item not found" message.
        tabBarService.setTabBarRedDotVisibility(paramParser.index, false, object : ResultCallback {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // For example, code 2 with "tabbar item not found" becomes
                // callbackIndexOutOfBound. Code 2 with any other unlisted text, or code 1 with
                // that same text, becomes an internal error.
                if (errorCode == 2) {
                    when (extraMsg) {
                        "tabbar item not found" -> {
                            callbackIndexOutOfBound()
                        }
                        "The current app does not contain a tabbar" -> {
                            callbackNotContainsTabBar()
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
