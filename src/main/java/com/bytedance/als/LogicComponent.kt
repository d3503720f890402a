/*
 * Base class for a component that is its own LifecycleOwner. Each step method feeds one event into
 * a private LifecycleRegistry, so observers of getLifecycle follow the component's state.
 * Subclasses expose their API through getApiObject.
 */
package com.bytedance.als

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class LogicComponent<T : ApiObject> : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    final override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * An override must call super, or the registry state stays put and the containers comparing
     * states will call the step again.
     */
    open fun create() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    open fun start() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun resume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun pause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    open fun stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    open fun destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    abstract fun getApiObject(): T
}
