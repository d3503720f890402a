/*
 * Native input component that builds an InputView for its viewId, applies the initial properties
 * to it, and forwards later updates and the release to it.
 */
package com.tt.miniapp.component.nativeview

import android.content.Context
import android.view.View
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

class InputNativeComponent(miniAppContext: MiniAppContext) : BaseNativeComponent(miniAppContext) {
    private var inputView: InputView? = null

    override fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View {
        // Later calls dereference inputView with !!, so they depend on this having run first.
        inputView = InputView.create(viewId, container, this)
        inputView!!.applyProperties(properties)
        return inputView!!
    }

    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) {
        inputView!!.updateProperties(updateProperties, false)
    }

    override fun onDestroyNative(options: ComponentOptions?) {
        // Releases the view without calling the base hook, which is empty.
        inputView!!.release()
    }
}
