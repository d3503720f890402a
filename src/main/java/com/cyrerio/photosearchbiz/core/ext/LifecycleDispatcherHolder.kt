/*
 * Creates one file-private lifecycle owner and drives its registry to the resumed state when the
 * file loads.
 */
package com.cyrerio.photosearchbiz.core.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

private class LifecycleOwnerImpl : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    fun dispatchEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}

private val dispatcher = LifecycleOwnerImpl().apply {
    // Moving from the initial state to resumed also dispatches the create and start events to
    // observers on the way.
    dispatchEvent(Lifecycle.Event.ON_RESUME)
}
