/*
 * Creates a WebPlatformView for each platform view Flutter requests, passing the single messenger
 * to all of them; args decoded by the standard codec are read as a string-keyed map, and null args
 * mean no initial url.
 */
package com.welsato.parent.module.flutter.webplatfromview

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class WebPlatformViewFactory(private val messenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, id: Int, args: Any?): PlatformView {
        val params = args as Map<String, Any?>?
        return WebPlatformView(context, messenger, params)
    }
}
