/*
 * Each call runs the owner function, casts its result to ViewModelStoreOwner (throwing
 * ClassCastException otherwise) and returns that owner's store.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val fragment = ownerProducer() as ViewModelStoreOwner
        return fragment.viewModelStore
    }
}
