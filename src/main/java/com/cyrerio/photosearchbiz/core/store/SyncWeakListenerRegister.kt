/*
 * Holds listeners as weak WeakHashMap keys under a private lock; snapshot returns a copied set.
 */
package com.cyrerio.photosearchbiz.core.store

import java.util.WeakHashMap

abstract class SyncWeakListenerRegister<T> {
    private val lock = ByteArray(0)
    private val listeners = WeakHashMap<T, Any>()

    fun snapshot(): HashSet<T> {
        return synchronized(lock) {
            HashSet(listeners.keys)
        }
    }
}
