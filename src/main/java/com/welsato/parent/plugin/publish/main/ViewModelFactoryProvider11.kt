package com.welsato.parent.plugin.publish.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default factory to a lazily created view model
class ViewModelFactoryProvider11(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    /**
     * Read at call time; throws if the activity is not yet attached.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
