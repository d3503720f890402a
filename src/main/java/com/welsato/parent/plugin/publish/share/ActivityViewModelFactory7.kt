/*
 * Wraps an activity as a no-argument function that returns the activity's default ViewModel
 * factory whenever invoked.
 */
package com.welsato.parent.plugin.publish.share

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory7(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
