/*
 * Wraps the activity's default ViewModelProvider.Factory in a no-argument function, so it fits
 * wherever a () -> ViewModelProvider.Factory producer is expected.
 */
package com.welsato.parent.plugin.publish.imageedit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Lambda

class ImageEditViewModelFactory2(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // When PatchProxy reports the call as supported, its result is cast to a Factory and
        // returned instead of the activity's default.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30183)
        if (result.isSupported) {
            return result.result as ViewModelProvider.Factory
        }
        return this.activity.defaultViewModelProviderFactory
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
