/*
 * Callback for scroll offset and bounds changes of a platform view identified by viewID; each
 * method is mapped by InterfaceConverter to a same-named target method.
 */
package com.tt.miniapphost.render.export

import com.tt.miniapphost.render.internal.InterfaceConverter

interface PlatformViewLayersScrollListener {
    @InterfaceConverter.ConvertToMethod(targetName = "onScrollChanged")
    fun onScrollChanged(viewID: Int, xOffset: Int, yOffset: Int)

    @InterfaceConverter.ConvertToMethod(targetName = "onBoundsChanged")
    fun onBoundsChanged(viewID: Int, x: Int, y: Int, width: Int, height: Int)
}
