/*
 * Observer that runs an action on each pause of its owner, unregistering itself after the first
 * pause when once is set.
 */
package com.cyrerio.photosearchbiz.core.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

internal class PauseObserver(
    private val owner: LifecycleOwner,
    private val action: () -> Unit,
    private val once: Boolean
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        action()
        // Removal happens after the action, so an action that throws leaves the observer
        // registered.
        if (once) {
            owner.lifecycle.removeObserver(this)
        }
    }

}
