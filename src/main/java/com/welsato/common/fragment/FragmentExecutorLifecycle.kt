package com.welsato.common.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observes an owner's lifecycle and, on destroy, unregisters itself and calls
 * FragmentActions.release for that owner.
 */
internal class FragmentExecutorLifecycle(private val owner: LifecycleOwner) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy() {
        owner.lifecycle.removeObserver(this)
        FragmentActions.release(owner)
    }
}
