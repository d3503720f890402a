/*
 * Lets implementers write only stateChanged. The default onStateChanged forwards every owner and
 * event to it unchanged.
 */
package com.bytedance.bdp.appbase.base.bdptask

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer told of every event through stateChanged.
 */
interface ILifecycleObserver : LifecycleEventObserver {
    fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        stateChanged(source, event)
    }
}
