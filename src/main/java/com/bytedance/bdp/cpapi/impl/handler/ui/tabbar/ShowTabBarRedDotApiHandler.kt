/*
 * Handles the call that shows the red dot on one tab bar item. It asks TabBarService to make the
 * dot at the parsed index visible, then turns the service's result callback into an API reply.
 * Failures with cause 2 are sorted by exact message text into index-out-of-bound, no-tab-bar or
 * internal-error replies. Every other cause becomes an internal error that carries the service
 * message.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.tabbar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowTabBarRedDotApiHandler

class ShowTabBarRedDotApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowTabBarRedDotApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The true flag requests visibility. handleApi itself sends no reply, so every reply comes
        // from this ResultCallback.
        getContext().getService(TabBarService::class.java).setTabBarRedDotVisibility(paramParser.index, true, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                if (cause == 2) {
                    // Messages are compared exactly, so any change in the service's wording sends
                    // the failure to callbackInternalError instead.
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
        })
    }
}
