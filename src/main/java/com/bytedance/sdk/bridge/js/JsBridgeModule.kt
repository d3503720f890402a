/*
 * Abstract page-control calls that the bridge annotations expose to script callers under the given
 * names; a subclass supplies the behavior.
 */
package com.bytedance.sdk.bridge.js

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.IBridgeContext

import org.json.JSONObject

/**
 * 提供可以被JSsdk调用的方法.
 */
@Deprecated("")
abstract class JsBridgeModule {

    @BridgeMethod(privilege = "public", value = "close")
    abstract fun close()

    @BridgeMethod(privilege = "public", value = "setSwipeEnabled")
    abstract fun setSwipeEnabled()

    @BridgeMethod(privilege = "public", value = "setSwipeDisabled")
    abstract fun setSwipeDisabled()

    /**
     * Unlike close and the swipe calls, both visibility calls receive the bridge context.
     */
    @BridgeMethod(privilege = "public", value = "onPageInvisible")
    abstract fun onPageInvisible(@BridgeContext bridgeContext: IBridgeContext)

    @BridgeMethod(privilege = "public", value = "onPageVisible")
    abstract fun onPageVisible(@BridgeContext bridgeContext: IBridgeContext)

    /**
     * The only method without a privilege value; it gets the title plus the whole parameter object
     * under the key __all_params__.
     */
    @BridgeMethod(value = "setTitle")
    abstract fun setTitle(@BridgeParam(value = "title") title: String,@BridgeParam(value = "__all_params__") totalParams: JSONObject)
}
