package com.tt.miniapphost.render.internal

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 将代理接口上的方法调用转发到原对象上映射的方法
 */
internal class MethodForwardingHandler(
    private val methodMap: Map<Method, Method>?,
    private val target: Any?
) : InvocationHandler {
    /**
     * A method with no mapping is not forwarded and returns null, except Object's hashCode and
     * equals, which use the proxy's identity. Proxy passes null args for
     * methods without parameters.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        val forwardMethod = methodMap!![method]
        if (forwardMethod == null && method.declaringClass == Any::class.java) {
            when (method.name) {
                "hashCode" -> return System.identityHashCode(proxy)
                "equals" -> return proxy === args?.getOrNull(0)
            }
        }
        return if (args != null) {
            forwardMethod?.invoke(target, *args)
        } else {
            forwardMethod?.invoke(target)
        }
    }
}
