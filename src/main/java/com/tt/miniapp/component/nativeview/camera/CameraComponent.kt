/*
 * Wraps a Camera view as a stateful native component. createNativeView builds and configures the
 * view. Later property updates, page pause and resume, and the view-ready callback are all
 * forwarded to that same instance.
 */
package com.tt.miniapp.component.nativeview.camera

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.StatefulNativeComponent
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

class CameraComponent(miniAppContext: MiniAppContext) : StatefulNativeComponent(miniAppContext) {

    /**
     * Set only in createNativeView; every other override dereferences it with !!, so each of them
     * throws if called before the view is created.
     */
    private var camera: Camera? = null
    override fun createNativeView(context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?): View {
        camera = Camera(this, container, webViewId)
        camera!!.initProperties(properties, options)
        return camera!!
    }

    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) {
        camera!!.updateProperties(updateProperties, options)
    }

    override fun onPageResume(owner: LifecycleOwner) {
        super.onPageResume(owner)
        camera!!.onResume()
    }

    override fun onPagePause(owner: LifecycleOwner) {
        super.onPagePause(owner)
        camera!!.onPause()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Passes this component's viewId, with null as the second argument, once the native view
        // is ready.
        camera!!.onCreated(viewId, null)
    }
}
