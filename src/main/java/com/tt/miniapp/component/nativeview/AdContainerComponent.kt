/*
 * Native component that hosts an ad container view and forwards property updates, page resume and
 * pause, and destruction to it.
 */
package com.tt.miniapp.component.nativeview

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

class AdContainerComponent(miniAppContext: MiniAppContext) : StatefulNativeComponent(miniAppContext) {
    private var adContainer: AdContainerView? = null

    override fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View {
        // Every other override dereferences adContainer with !!, so those overrides may only run
        // after this call has created it.
        adContainer = AdContainerView(viewId, container, this)
        adContainer!!.setup(properties, options)
        return adContainer!!
    }

    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) {
        adContainer!!.update(updateProperties, options)
    }

    override fun onPageResume(owner: LifecycleOwner) {
        // The base lifecycle handling runs before the container reacts, here and likewise on pause
        // and destroy.
        super.onPageResume(owner)
        adContainer!!.onResume()
    }

    override fun onPagePause(owner: LifecycleOwner) {
        super.onPagePause(owner)
        adContainer!!.onPause()
    }

    override fun onDestroyNative(options: ComponentOptions?) {
        super.onDestroyNative(options)
        adContainer!!.destroy(options)
    }

}
