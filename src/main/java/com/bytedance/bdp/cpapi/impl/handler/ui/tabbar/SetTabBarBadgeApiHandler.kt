/*
 * Shows a badge with the parsed text on the tab bar item at the parsed index through
 * TabBarService.setTabBarBadge. The asynchronous ResultCallback result is turned into either a
 * success reply or one of three error replies. Which error reply is chosen depends on the failure
 * code and its exact message.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetTabBarBadgeApiHandler

class SetTabBarBadgeApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSetTabBarBadgeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // true turns the badge on. The text is forwarded exactly as parsed, with no length or
        // emptiness check in this handler.
        tabBarService.setTabBarBadge(true, paramParser.index, paramParser.text, object : ResultCallback {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // A missing item becomes index out of bound, and a missing tab bar gets its own
                // reply. Any other code 2 message or other code gives an internal error.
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
