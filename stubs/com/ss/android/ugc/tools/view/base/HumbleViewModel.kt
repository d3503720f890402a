// Stand-in for the camera tools library's view model bound to a lifecycle owner
// (com.ss.android.ugc.tools): onCleared runs when the owner is destroyed.
package com.ss.android.ugc.tools.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class HumbleViewModel(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestroyed() {
        onCleared()
    }

    protected open fun onCleared() {
    }
}
