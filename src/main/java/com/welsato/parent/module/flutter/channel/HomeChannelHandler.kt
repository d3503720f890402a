/*
 * Registers a MethodChannel named home_channel on the given messenger and hands its calls to
 * MethodCallDispatcher, which reads the mutable statusSource on each call.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Filename: HomeChannelHandler.kt
 * Description: Flutter MethodChannel 消息处理
 */
class HomeChannelHandler(flutterView: BinaryMessenger, var statusSource: HomeStatusSource?) {
    private val channel: MethodChannel = MethodChannel(flutterView, "home_channel")

    init {
        channel.setMethodCallHandler(MethodCallDispatcher(this))
    }
}
