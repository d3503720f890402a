/*
 * Base for services tied to one context's lifecycle: init subscribes the service once, every event
 * is forwarded to stateChanged, and ON_DESTROY runs onDestroy and then unsubscribes.
 */
package com.bytedance.bdp.appbase.context.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.bdp.appbase.context.BdpAppContext

abstract class ContextService<T : BdpAppContext>(val appContext: T) : LifecycleObserver {

    @Volatile
    private var hasInit = false

    internal fun init() {
        // Stops the instance from being added as an observer twice if registerService is called
        // again with it.
        if (hasInit) {
            return
        }
        hasInit = true
        appContext.addLifeObserver(this)
    }

    open fun onDestroy() {}


    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun _stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        stateChanged(source, event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
            source.lifecycle.removeObserver(this)
        }
    }

    open fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
