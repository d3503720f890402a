package com.welsato.parent.plugin.publish.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's store to a lazily created view model
class ViewModelStoreProvider10(private val activity: ComponentActivity) : () -> ViewModelStore {

    /**
     * Read at call time; throws before the activity is attached.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
