/*
 * Gives the activity's ViewModelStore as a no-argument function, usable wherever a () ->
 * ViewModelStore is expected, so ViewModels resolved through it live in the activity's store.
 */
package com.welsato.parent.plugin.publish.imageedit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Lambda

class ImageEditViewModelStore1(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // If PatchProxy reports the call as supported, its result is cast to ViewModelStore and
        // returned in place of the activity's store.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30182)
        if (result.isSupported) {
            return result.result as ViewModelStore
        }
        return this.activity.viewModelStore
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
