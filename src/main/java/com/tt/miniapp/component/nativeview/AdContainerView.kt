package com.tt.miniapp.component.nativeview

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

/**
 * Stand-in for the ad service's container of an ad on a page: ads are not rebuilt here, so it is a
 * plain, empty view where the page lays it, and shows no ad.
 */
@SuppressLint("ViewConstructor")
class AdContainerView(val viewId: Int, container: WebCoreContainer, val component: BaseNativeComponent) :
    FrameLayout(container.context) {

    fun setup(properties: ComponentProperties, options: ComponentOptions?) = Unit

    fun update(properties: ComponentProperties, options: ComponentOptions?) = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun destroy(options: ComponentOptions?) = Unit
}
