/*
 * Bridges the Flutter channel "main_channel" to a TabChangeHandler. Each call from Dart is matched
 * by method name inside a coroutine on the main dispatcher, and the matching suspend handler
 * method is awaited. Its Boolean result is sent back as the reply. Unknown method names get
 * notImplemented, and a thrown exception becomes an error reply.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainChannelHandler(flutterView: BinaryMessenger, tabHandler: TabChangeHandler?) {

    /**
     * Only the constructor assigns this. While it is null, both recognised calls reply success
     * with null and invoke nothing.
     */
    var tabHandler: TabChangeHandler? = tabHandler
        private set

    private val channel = MethodChannel(flutterView, "main_channel")

    init {
        // Because the handler is registered in init, calls are served from construction on, and
        // the nested handler reaches tabHandler through this owner reference.
        channel.setMethodCallHandler(CallHandler(this))

    }

    private class CallHandler(private val owner: MainChannelHandler) : MethodChannel.MethodCallHandler {
        override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
            // Each call gets a new coroutine, so onMethodCall returns at once while the suspend
            // handler runs. The reply is sent later from the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                if ("tab_selected_changed" == call.method) {
                    try {
                        // Any of these four arguments is null when Dart omits it, and it is passed
                        // on as null.
                        val tab = call.argument<String>("selected_tab")
                        val previousSelectedTab =
                            call.argument<String>("previous_selected_tab")
                        val currentPageName = call.argument<String>("current_page_name")
                        val act = call.argument<Boolean>("clicked")
                        val result =
                            owner.tabHandler?.onTabSelectedChanged(
                                tab,
                                previousSelectedTab,
                                currentPageName,
                                act
                            )
                        methodResult.success(result)
                    } catch (e: Exception) {
                        // The exception message serves as message, and as error code unless it
                        // is null, when the exception class name does.
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                } else if ("tab_visible_changed" == call.method) {
                    try {
                        val tabName = call.argument<String?>("tab")
                        val pageVisible = call.argument<Boolean?>("visible")
                        val result: Boolean? =
                            owner.tabHandler?.onTabVisibleChanged(tabName, pageVisible)
                        methodResult.success(result)
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                } else {
                    methodResult.notImplemented()
                }
            }

        }
    }
}
