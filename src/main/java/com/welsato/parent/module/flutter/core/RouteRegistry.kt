/*
 * Keeps the route table Flutter sends with flutter_route_ready, once register has added this
 * object as a listener, and uses it to translate and check route names.
 */
package com.welsato.parent.module.flutter.core

import com.welsato.parent.module.flutter.EventChannelHandler
import com.welsato.parent.module.flutter.FlutterModule

internal object RouteRegistry : EventChannelHandler {
    private var routeMap: Map<String, String>? = null
    private var initialized: Boolean = false
    
    @JvmStatic
    fun register() {
        if (initialized) return
        initialized = true
        FlutterModule.addEventListener(this)
    }

    @JvmStatic
    fun toRouteName(route: String): String {
        // A route missing from the table, or any route before the table arrives, loses every
        // slash, e.g. "/home/detail" becomes "homedetail".
        return routeMap?.get(route) ?: route.replace("/", "")
    }

    /**
     * 判断Flutter路由是否被定义，用以判断是否可以使用Flutter跳转
     */
    fun hasRoute(pageName: String): Boolean {
        // routeMap不为空时说明前端已经向端上传了路由表
        // 如果路由表中不包含要跳转的路由，说明该路由不存在
        return routeMap?.containsKey(pageName) ?: true
    }

    override fun getEventNames(): Set<String> {
        return setOf("flutter_route_ready")
    }

    override fun sendEvent(eventName: String?, params: Map<String, Any>?) {
        // Ignores eventName and replaces the whole table; null params reset it to null, so
        // hasRoute again returns true for every name.
        routeMap = params?.entries?.associate { it.key to it.value.toString() }
    }
}
