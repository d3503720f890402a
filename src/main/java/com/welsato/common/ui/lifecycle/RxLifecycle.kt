package com.welsato.common.ui.lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * Ends a stream when its owner is destroyed, through the owner's [LifecycleBridge].
 */
object RxLifecycle {
    fun <T> bindLifeCycle(owner: LifecycleOwner): LifecycleTransformer<T> = LifecycleBridge.getInstance(owner).untilDestroy()
}
