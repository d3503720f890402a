/*
 * Wraps an activity as a no-argument function returning its ViewModelStore, read fresh on each
 * invocation.
 */
package com.welsato.parent.plugin.publish.share

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore12(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
