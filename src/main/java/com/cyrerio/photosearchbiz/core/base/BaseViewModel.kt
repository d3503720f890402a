/*
 * View model that is also its own LifecycleOwner, so observers can be tied to its lifetime. The
 * registry moves to RESUMED during construction and to DESTROYED in onCleared, after the
 * superclass cleanup.
 */
package com.cyrerio.photosearchbiz.core.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseViewModel(application: Application)
    : AndroidViewModel(application), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override fun onCleared() {
        super.onCleared()
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
