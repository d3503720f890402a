/*
 * Lifecycle observer that forwards its owner's destroy event into a BehaviorSubject, then
 * completes the subject and unregisters itself using the shared owner-to-bridge map.
 */
package com.cyrerio.photosearchbiz.core.ext

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.BehaviorSubject

@Keep
class LifecycleBridge : LifecycleObserver {
    companion object {
        @SuppressLint("UseSparseArrays")
        @JvmField
        val bridgesByOwner = HashMap<LifecycleOwner, LifecycleBridge>()
    }

    private val eventSubject: BehaviorSubject<Event> = BehaviorSubject.create()
    private lateinit var owner: LifecycleOwner


    @OnLifecycleEvent(Event.ON_DESTROY)
    @Keep
    fun onDestroy() {
        // Emitted before onComplete so subscribers see ON_DESTROY; anything sent after completion
        // is dropped.
        eventSubject.onNext(Event.ON_DESTROY)
        dispose()
    }

    private fun dispose() {
        eventSubject.onComplete()
        // If no map entry points at this bridge, dispose returns here and the observer stays
        // registered.
        owner = bridgesByOwner.entries.firstOrNull { it.value === this }?.key ?: return
        bridgesByOwner.remove(owner)
        owner.lifecycle.removeObserver(this)
    }
}
