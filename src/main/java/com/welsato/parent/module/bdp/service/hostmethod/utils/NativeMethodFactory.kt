/*
 * Keeps a map from names to host-method handlers, filled with four handlers when the object is
 * first used. hit tells whether a name has a handler, and invoke dispatches the call to it.
 */
package com.welsato.parent.module.bdp.service.hostmethod.utils

import android.app.Activity
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl.GetSettings
import com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl.GetUserInfo
import com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl.WxShare
import com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl.WxShareTimeLine
import org.json.JSONObject

object NativeMethodFactory {

    private val nativeMethods: HashMap<String, INativeMethod> = HashMap()

    init {
        register(GetSettings())
        register(GetUserInfo())
        register(WxShare())
        register(WxShareTimeLine())
    }

    /**
     * 注册新功能
     */
    fun register(nativeMethod: INativeMethod) {
        // Registering a second handler under the same name replaces the first.
        nativeMethods.put(nativeMethod.getName(), nativeMethod)
    }

    /**
     * 判断是否处理这个事件
     */
    fun hit(name: String): Boolean {
        return nativeMethods.containsKey(name)
    }

    /**
     * 查找对应功能对象，并且执行
     */
    fun invoke(name: String, activity: Activity, extra: JSONObject, callBack: BdpHostMethodCallback) {
        val nativeMethod = nativeMethods[name]
        // An unknown name does nothing, so the callback is never called; callers should check hit
        // first.
        nativeMethod?.invoke(activity, extra, callBack)
    }
}
