package com.tt.miniapp.component.nativeview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tt.miniapp.base.MiniAppContext
import com.tt.option.component.ComponentOptions

/**
 * A native component that follows its page: from the time its view is made until it is destroyed,
 * it resumes and pauses with the activity that shows the page.
 */
abstract class StatefulNativeComponent(miniAppContext: MiniAppContext) : BaseNativeComponent(miniAppContext) {
    private var pageOwner: LifecycleOwner? = null

    private val pageObserver = LifecycleEventObserver { owner, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onPageResume(owner)
            Lifecycle.Event.ON_PAUSE -> onPagePause(owner)
            else -> Unit
        }
    }

    override fun onViewReady() {
        pageOwner = appContext.currentActivity
        pageOwner?.lifecycle?.addObserver(pageObserver)
    }

    open fun onPageResume(owner: LifecycleOwner) {
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun onPagePause(owner: LifecycleOwner) {
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onDestroyNative(options: ComponentOptions?) {
        pageOwner?.lifecycle?.removeObserver(pageObserver)
        pageOwner = null
    }
}
