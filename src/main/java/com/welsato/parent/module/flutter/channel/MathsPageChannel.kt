/*
 * Two-way bridge over the Flutter channel "maths_exe". Dart asks for grade info, which is fetched
 * through the MathsInfoProvider and returned as the reply. Kotlin asks Dart to refresh the maths
 * page and suspends until Dart answers. Incoming calls run in a new main-dispatcher coroutine so
 * the suspend provider can be awaited.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class MathsPageChannel(flutterView: BinaryMessenger, infoProvider: MathsInfoProvider?) {

    var infoProvider: MathsInfoProvider? = infoProvider
        private set

    val channel = MethodChannel(flutterView, "maths_exe")

    init {
        channel.setMethodCallHandler(CallHandler(this))
    }

    /**
     * Suspends until Dart replies. RefreshResultCallback resumes normally on success, whatever
     * value Dart returns, and throws IOException on error or notImplemented. If Dart never
     * replies, the caller stays suspended.
     */
    suspend fun refreshPage(pointType: String?, treeId: String?) {
        return suspendCoroutine { continuation ->
            channel.invokeMethod(
                "refreshMathsPage",
                HashMap<String, Any?>().apply {
                    put("pointType", pointType)
                    put("treeId", treeId)
                },
                RefreshResultCallback(continuation)
            )
        }
    }

    private class CallHandler(private val owner: MathsPageChannel) : MethodChannel.MethodCallHandler {
        override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {

            CoroutineScope(Dispatchers.Main).launch {
                if ("get_maths_exe_grade_info" == call.method) {
                    try {
                        val data = call.argument<String>("data")
                        // A missing or null data argument is rejected before the provider is
                        // consulted. With no provider set, the reply is success with null.
                        if (data == null) {
                            methodResult.error("argument error", "param data error", null)
                        } else {
                            val result = owner.infoProvider?.fetchGradeInfo(data)

                            methodResult.success(result)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The exception message serves as message, and as error code unless it
                        // is null, when the exception class name does.
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                } else {
                    methodResult.notImplemented()
                }
            }
        }
    }
}
