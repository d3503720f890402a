/*
 * Wraps a box and widget tree, then stamps one index onto every widget in it.
 */
package com.bytedance.photosearch.markboard.widget

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

fun Pb_SEARCH_SDK.BasicBox.attach(widget: BaseWidget) = WidgetWrapper(
    0,
    this,
    this,
    widget
)

/**
 * Returns the same wrapper so calls can chain.
 */
fun WidgetWrapper.bindId(id: Int) = apply {
    widget.forEachWidget {
        it.index = id
    }
}
