/*
 * Bridges native notifications and Flutter in both directions over the "eh.notification_center"
 * method channel. Incoming "onPublish" calls from Dart go to the shared static handler. Items from
 * that handler's publishSubject are posted to the main looper and sent to Dart as "onPublish".
 * setHandler must run before register, because register subscribes only to the handler present at
 * that moment.
 */
package com.bytedance.notification

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class NotificationPlugin : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "onPublish") {
            handler?.apply {
                // A missing or null "name" argument becomes "default", while "obj" may stay null.
                val name = call.argument<String>("name") ?: "default"
                val obj = call.argument<Any>("obj")
                publish(name, obj)
            }
            // Dart still gets success when no handler is set, so the call is dropped without
            // notice.
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    companion object {
        private const val CHANNEL_NAME = "eh.notification_center"
        private var handler: NotificationHandler? = null

        @JvmStatic
        fun setHandler(notificationHandler: NotificationHandler) {
            handler = notificationHandler
        }

        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun register(registrar: PluginRegistry.Registrar) {
            // register notification
            val channel = MethodChannel(registrar.messenger(), CHANNEL_NAME)
            channel.setMethodCallHandler(NotificationPlugin())
            handler?.also {
                // The error callback only logs, and under Rx rules the subscription ends after the
                // first error, so later items are no longer forwarded.
                it.publishSubject?.subscribe({ pair ->
                    // Platform channel calls must run on the main thread
                    mainHandler.post {
                        channel.invokeMethod(
                            "onPublish",
                            hashMapOf(
                                "name" to pair.first,
                                "obj" to pair.second
                            )
                        )
                    }
                }, { e ->
                    Log.e(CHANNEL_NAME, "send notification to flutter failed!", e)
                })
            }
        }
    }
}
