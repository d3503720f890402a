/*
 * Looks up the owner through the producer on each call and returns that owner's store, so the
 * owner is only resolved when needed.
 */
package com.welsato.parent.module.rtc.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
