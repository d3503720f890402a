/*
 * Creates reflective proxies so an object implementing one interface can be handed out as an
 * implementation of another. checkAndCacheInterface must run for a fromInterface before
 * createProxy is called with it. It pairs the two interfaces and maps each target method to the
 * source method whose ConvertToMethod annotation names it with identical parameter types.
 * createProxy then wraps the object in a MethodForwardingHandler that holds that map. Both methods
 * synchronize on this object, which guards the two shared maps.
 */
package com.tt.miniapphost.render.internal

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.annotation.Inherited
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 将一个接口的实现对象转换为另一个接口的代理对象，方法之间通过{@link ConvertToMethod}注解映射
 *
 * 使用步骤
 * 1. {@link InterfaceConverter}.{@link #checkAndCacheInterface}方法生成方法映射缓存
 * 2. 调用{@link InterfaceConverter}.{@link #createProxy}方法生成代理对象
 */
object InterfaceConverter {
    /**
     * Keyed by source interface; the value is the target interface that createProxy implements.
     */
    private val interfaceMappings = HashMap<Class<*>, Class<*>>()
    /**
     * Keyed by target interface; each inner map goes from target method to source method.
     */
    private val methodMappings = HashMap<Class<*>, MutableMap<Method, Method>>()

    @Synchronized
    fun checkAndCacheInterface(
        fromInterface: Class<*>,
        toInterface: Class<*>
    ) {
        if (methodMappings.containsKey(fromInterface)) {
            return
        }

        if (!fromInterface.isInterface) {
            throw IllegalArgumentException("1st param must be interface: ${fromInterface.name}")
        }
        if (!toInterface.isInterface) {
            throw IllegalArgumentException("2nd param must be interface: ${toInterface.name}")
        }
        interfaceMappings[fromInterface] = toInterface
        val methodMapping = HashMap<Method, Method>()

        fromInterface.methods.forEach {
            val annotation = it.getAnnotation(ConvertToMethod::class.java)
            if (annotation != null) {
                try {
                    // Looks up the target by the annotated name plus the source method's exact
                    // parameter types; a miss is ignored here and is reported by the completeness
                    // check below.
                    val toMethod = toInterface.getMethod(annotation.targetName, *it.parameterTypes)
                    // Keyed by the target method because the proxy handler receives
                    // target-interface methods and must find the matching source method.
                    methodMapping[toMethod] = it
                } catch (e: NoSuchMethodException) {
                }
            }
        }

        val toInterfaceMethods = toInterface.methods
        // Keys are target methods, so a smaller map means some target methods have no source; for
        // example, five target methods with four matched throws an exception listing the fifth.
        if (toInterfaceMethods.size > methodMapping.size) {
            var notFoundToMethod = ArrayList<Method>()
            toInterfaceMethods.forEach {
                if (!methodMapping.containsKey(it)) {
                    notFoundToMethod.add(it)
                }
            }

            throw NoSuchMethodException("$notFoundToMethod, interface: $fromInterface")
        }
        methodMappings[toInterface] = methodMapping
    }

    @Synchronized
    fun <T> createProxy(obj: T, fromInterface: Class<in T>): Any {
        // Calling createProxy before checkAndCacheInterface for this interface fails here.
        val toInterface: Class<*> = interfaceMappings[fromInterface]
            ?: throw IllegalStateException("checkAndCacheInterface is not called for: ${fromInterface.name}")
        val forwardMapping = methodMappings[toInterface]
        // The proxy implements only toInterface and is defined in that interface's class loader.
        return Proxy.newProxyInstance(
            toInterface.classLoader,
            arrayOf(toInterface),
            MethodForwardingHandler(forwardMapping, obj)
        )
    }

    @Inherited
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
    )
    /**
     * Runtime retention is what lets getAnnotation find the annotation during
     * checkAndCacheInterface.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ConvertToMethod(val targetName: String)
}
