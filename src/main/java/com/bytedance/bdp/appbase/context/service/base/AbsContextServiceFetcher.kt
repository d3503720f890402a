/*
 * Creates and caches per-context service implementations, keyed by the service class a caller asks
 * for. Subclasses supply a map from service class to implementation class, which is read lazily
 * once. fetchContextServiceImpl builds a missing implementation on demand, and preload builds
 * every registered one up front. Each implementation is made by reflection through a one-argument
 * constructor that accepts the app context, then init() is called on it.
 */
package com.bytedance.bdp.appbase.context.service.base

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import java.lang.reflect.Constructor
import java.util.concurrent.ConcurrentHashMap

abstract class AbsContextServiceFetcher {

    /**
     * Cache of built implementations keyed by the requested service class; reads take no lock,
     * while writes happen under the fetcher's monitor.
     */
    private val mContextServiceMap: MutableMap<Class<*>, ContextService<*>> = ConcurrentHashMap()
    /**
     * Read on first use only, so getContextServiceImplClassMap runs at most once per fetcher even
     * under concurrent first access.
     */
    private val mContextServiceImplClassMap: HashMap<Class<*>, Class<ContextService<*>>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getContextServiceImplClassMap()
    }

    protected abstract fun getContextServiceImplClassMap(): HashMap<Class<*>, Class<ContextService<*>>>

    fun <T : ContextService<*>> fetchContextServiceImpl(appContext: BdpAppContext, contextServiceClass: Class<T>): T? {
        // EMPTY has nothing registered, so it returns null without touching the lazy registry.
        if (this == EMPTY) {
            return null
        }
        var contextServiceImpl = mContextServiceMap[contextServiceClass]
        if (contextServiceImpl == null) {
            val contextServiceImplClass = mContextServiceImplClassMap[contextServiceClass]
            if (contextServiceImplClass != null) {
                // Construction runs outside the lock, so two threads missing the cache together
                // can each build an instance; the recheck below stores only the first, and the
                // other caller still gets that stored one.
                val contextServiceImplInstance = generateContextServiceImpl(appContext, contextServiceImplClass)

                if (contextServiceImplInstance != null) {
                    synchronized(this@AbsContextServiceFetcher) {
                        // 判断是否其他线程已经设置
                        contextServiceImpl = mContextServiceMap[contextServiceClass]
                        if (contextServiceImpl == null) {
                            // set 操作不依赖泛型，由强转保证
                            mContextServiceMap[contextServiceClass] = contextServiceImplInstance
                            contextServiceImpl = contextServiceImplInstance
                        }
                    }
                }
            }
        }
        // Unchecked cast; the result is null when the class is not registered or no instance could
        // be made.
        return contextServiceImpl as T?
    }

    /**
     * 预加载所有已注册的服务实现
     */
    open fun preload(appContext: BdpAppContext) {
        if (this == EMPTY) {
            return
        }
        // The whole pass holds the same monitor as the cache writes above, so every constructor
        // and init() here runs under the lock; classes already cached are skipped.
        synchronized(this@AbsContextServiceFetcher) {
            for (contextServiceClazz in mContextServiceImplClassMap.keys) {
                if (mContextServiceMap[contextServiceClazz] == null) {
                    val contextServiceClazzImpl = mContextServiceImplClassMap[contextServiceClazz]
                    val contextServiceImplInstance =
                        if (contextServiceClazzImpl != null) generateContextServiceImpl(appContext, contextServiceClazzImpl) else null
                    if (contextServiceImplInstance != null) {
                        mContextServiceMap[contextServiceClazz] = contextServiceImplInstance
                    }
                }
            }
        }
    }

    /**
     * Picks the first declared constructor, in reflection order, taking exactly one parameter
     * whose type accepts appContext, makes it accessible, invokes it and calls init() before
     * returning. No declared constructors throws IllegalArgumentException; a wrong result type or
     * no matching constructor goes to BdpLogger.logOrThrow and yields null if that call returns.
     */
    private fun generateContextServiceImpl(appContext: BdpAppContext, contextServiceImplClass: Class<ContextService<*>>): ContextService<*>? {
        var constructors: Array<Constructor<*>> = contextServiceImplClass.declaredConstructors
        if (constructors.isNotEmpty()) {
            for (constructor in constructors) {
                // 找到唯一参数可接收 appContext 的构造器
                if (constructor.parameterTypes.size == 1 && constructor.parameterTypes[0].isInstance(appContext)) {
                    constructor.isAccessible = true
                    val contextService = constructor.newInstance(appContext)
                    if (contextService == null || contextService is ContextService<*>) {
                        val castContextService = contextService as ContextService<*>?
                        castContextService?.init()
                        return castContextService
                    } else {
                        BdpLogger.logOrThrow(TAG, IllegalArgumentException("not ContextService $contextServiceImplClass"))
                        return null
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Can't get even one available constructor for $contextServiceImplClass")
        }
        BdpLogger.logOrThrow(TAG, java.lang.RuntimeException("cannot find correct constructor $contextServiceImplClass"))
        return null
    }

    companion object {

        private const val TAG = "AbsContextServiceFetcher"

        @JvmField
        val EMPTY = object : AbsContextServiceFetcher() {
            override fun getContextServiceImplClassMap(): HashMap<Class<*>, Class<ContextService<*>>> {
                return HashMap()
            }
        }
    }
}
