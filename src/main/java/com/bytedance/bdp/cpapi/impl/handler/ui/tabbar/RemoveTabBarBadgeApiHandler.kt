/*
 * Removes the badge from one tab bar item by calling TabBarService.setTabBarBadge with the badge
 * turned off. The service's failure replies are mapped the same way as in the other tab bar
 * handlers. Code 2 with a known message gets a specific reply, and anything else becomes an
 * internal error.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveTabBarBadgeApiHandler

class RemoveTabBarBadgeApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveTabBarBadgeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tabBarService = context.getService(TabBarService::class.java)
        // Removal reuses the badge setter. false switches the badge off, and an empty string fills
        // the text argument because this API has no text parameter.
        tabBarService.setTabBarBadge(false, paramParser.index, "", object : ResultCallback {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // Only the exact messages below are recognised under code 2. Unknown wording, or
                // any other code, ends in callbackInternalError with the service's text.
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
