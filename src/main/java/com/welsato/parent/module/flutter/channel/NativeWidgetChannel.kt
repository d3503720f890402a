/*
 * Bridges Flutter calls on "native_widget_channel" to an optional NativeWidgetService. Each
 * incoming call starts its own main-thread coroutine. That coroutine picks a branch by method
 * name, awaits the matching suspend function and replies with success, error or notImplemented.
 * Exceptions from the service become Flutter errors instead of crashing the handler.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When handler is null, known methods still reply success with a null value rather than an error.
 */
class NativeWidgetChannel(flutterView: BinaryMessenger, private val handler: NativeWidgetService?) {

    private val channel = MethodChannel(flutterView, "native_widget_channel")

    fun getHandler(): NativeWidgetService? {
        return handler
    }

    init {
        // Registered in init, so calls are handled as soon as the object exists; each call gets a
        // fresh scope that nothing keeps or cancels.
        channel.setMethodCallHandler { call, methodResult ->
            CoroutineScope(Dispatchers.Main).launch {
                when (call.method) {
                    "selectImage" -> try {
                        // The elvis branch runs only when "count" is absent, because success
                        // returns Unit, never null.
                        call.argument<Int>("count")?.let {
                            methodResult.success(getHandler()?.selectImages(it))
                        } ?: let { methodResult.error("argument error", "param count error", null) }
                    } catch (exception: Exception) {
                        // The exception message is the error message, and the error code when
                        // there is one; otherwise the code is the exception class name.
                        methodResult.error(exception.message ?: exception.javaClass.name, exception.message, null)
                    }
                    "calendar_add_event" -> try {
                        // Arguments are not checked here; any missing key reaches the service as
                        // null.
                        methodResult.success(
                            getHandler()?.addCalendarEvent(
                                call.argument<String>("title"),
                                call.argument<Long>("startTime"),
                                call.argument<Long>("endTime"),
                                call.argument<Long>("alarmTime"),
                                call.argument<String>("note")
                            )
                        )
                    } catch (exception: Exception) {
                        methodResult.error(exception.message ?: exception.javaClass.name, exception.message, null)
                    }
                    else -> methodResult.notImplemented()
                }
            }
        }

    }

}
