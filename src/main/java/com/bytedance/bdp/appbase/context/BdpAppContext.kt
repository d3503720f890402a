/*
 * Holds the lifecycle and the service registry for one app instance. A LifecycleRegistry drives
 * destroy handling. A list of modules resolves ContextService implementations when they are first
 * asked for. getService runs initServiceMap once, then checks a per-class cache, and on a miss
 * asks each module's fetcher in list order and caches the first hit. Observer changes and event
 * dispatch all go through BdpPool.runOnMain. registerService and the module scan share one lock
 * object.
 */
package com.bytedance.bdp.appbase.context

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.ILifecycleObserver
import com.bytedance.bdp.appbase.context.module.AppBaseModule
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class BdpAppContext : LifecycleOwner {

    /**
     * Calls this context's onDestroy when the registry reports ON_DESTROY; init adds it, so every
     * context gets this hook.
     */
    private val mLifecycleObserver: ILifecycleObserver = object : ILifecycleObserver {
        override fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event === Lifecycle.Event.ON_DESTROY) {
                onDestroy()
            }
        }
    }

    private val mLifecycle: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * A fresh random UUID for each instance, set in init.
     */
    open val uniqueId: String

    abstract val currentActivity: Activity?

    abstract val appInfo: AppInfo

    open val applicationContext: Application

    /**
     * Lazy, so the open dependAppBaseModules is read on first use and not during base-class
     * construction. The list starts as a copy of those modules, and its order is the lookup order
     * in getServiceFromModule.
     */
    private val registeredModules: CopyOnWriteArrayList<AppBaseModule> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CopyOnWriteArrayList(dependAppBaseModules)
    }

    val isDestroyed: Boolean
        get() {
            // True only after ON_DESTROY has been dispatched to the registry.
            return lifecycle.currentState === Lifecycle.State.DESTROYED
        }

    init {
        addLifeObserver(mLifecycleObserver)
        uniqueId = UUID.randomUUID().toString()
        // The host Application comes from the BdpContextService looked up through BdpManager; the
        // cast to a non-null type throws if that lookup yields null or another type.
        val contextService =
            BdpManager.getInst().getService(BdpContextService::class.java) as BdpContextService
        applicationContext = contextService.hostApplication
    }

    override fun getLifecycle(): Lifecycle = mLifecycle

    open fun onDestroy() {}

    protected open val dependAppBaseModules: List<AppBaseModule>
        get() = emptyList()

    // Newly registered modules go first, so they are asked for services before earlier ones
    open fun registerAppBaseModule(module: AppBaseModule) {
        // Duplicates by equals are ignored, so onAttachedToContext runs once per added module;
        // modules taken from dependAppBaseModules never get that call here.
        if (!registeredModules.contains(module)) {
            registeredModules.add(0, module)
            module.onAttachedToContext(this)
        }
    }

    open fun <T : AppBaseModule> unregisterAppBaseModule(clazz: Class<T>) {
        // Matches the exact runtime class, so a subclass of clazz is not removed, and only the
        // first match goes; services that module already supplied stay cached in
        // mContextServiceImplMap.
        registeredModules.firstOrNull { it.javaClass == clazz }?.also {
            registeredModules.remove(it)
            it.onDetachedFromContext(this)
        }
    }

    open fun getRegisteredAppBaseModules(): List<AppBaseModule> {
        // Returns the live list, not a copy; being a CopyOnWriteArrayList, iterating it while
        // modules change sees a snapshot.
        return registeredModules
    }

    fun <T1 : BdpAppContext, T2 : ContextService<T1>> registerService(
        serviceClass: Class<T2>,
        serviceClassImpl: T2
    ) {
        // init subscribes the service to this lifecycle; the map entry then replaces any earlier
        // one for serviceClass and skips the module scan.
        serviceClassImpl.init()
        synchronized(mGenerateContextServiceImplLock) {
            mContextServiceImplMap[serviceClass] = serviceClassImpl
        }
    }

    /**
     * Runs once before the first lookup; a subclass can call registerService here to fill the map
     * ahead of module fetching.
     */
    protected open fun initServiceMap() {
    }

    private var mHasInitServiceMap: Boolean = false

    open fun <T : ContextService<*>> getService(contextServiceClass: Class<T>): T {
        if (!mHasInitServiceMap) {
            synchronized(mGenerateContextServiceImplLock) {
                // Checked again under the lock so that two first callers don't both run
                // initServiceMap.
                if (!mHasInitServiceMap) {
                    initServiceMap()
                    mHasInitServiceMap = true
                }
            }
        }
        return getServiceFromModule(contextServiceClass)
    }

    private val mContextServiceImplMap: MutableMap<Class<*>, ContextService<*>> = ConcurrentHashMap()
    private val mGenerateContextServiceImplLock = Any()

    private fun <T : ContextService<*>> getServiceFromModule(contextServiceClass: Class<T>): T {
        var contextServiceImpl: ContextService<*>? = mContextServiceImplMap[contextServiceClass]
        if (contextServiceImpl == null) {
            synchronized(mGenerateContextServiceImplLock) {
                contextServiceImpl = mContextServiceImplMap[contextServiceClass]
                if (contextServiceImpl == null) {
                    // Example: register A, then B, so the list is B, A, then the dependency
                    // modules; if both fetchers return an impl, B's wins and is cached for later
                    // calls.
                    for (appBaseModule in registeredModules) {
                        val fetchedObj = appBaseModule.getContextServiceFetcher()
                            ?.fetchContextServiceImpl(this, contextServiceClass)
                        if (fetchedObj != null) {
                            contextServiceImpl = fetchedObj
                            break
                        }
                    }
                    if (contextServiceImpl != null) {
                        mContextServiceImplMap[contextServiceClass] = contextServiceImpl!!
                    }
                }
            }
        }
        // T is erased, so the as? cast fails only on null; this throws exactly when no cached
        // entry or module supplied an impl.
        return contextServiceImpl as? T ?: throw TypeCastException("null cannot be cast to non-null type T")
    }

    fun addLifeObserver(observer: LifecycleObserver) {
        // LifecycleRegistry expects main-thread use, so observer changes and event dispatch go
        // through BdpPool.runOnMain.
        BdpPool.runOnMain {
            lifecycle.addObserver(observer)
        }
    }

    fun removeLifeObserver(observer: LifecycleObserver) {
        BdpPool.runOnMain {
            lifecycle.removeObserver(observer)
        }
    }

    /**
     * The as? cast skips dispatch if a subclass overrides getLifecycle with something that is not
     * a LifecycleRegistry.
     */
    open fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        BdpPool.runOnMain {
            (lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(event)
        }
    }
}
