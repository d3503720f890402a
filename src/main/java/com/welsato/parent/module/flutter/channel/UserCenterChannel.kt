/*
 * Answers Flutter method calls on the "user_center_channel" MethodChannel by passing them to an
 * optional UserCenterService. The handler is installed once in init. Each incoming call starts a
 * coroutine on the main dispatcher, runs the matching suspend service method and replies through
 * the same result object with success, error or notImplemented. When service is null, the known
 * methods reply success with null.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserCenterChannel(
    flutterView: BinaryMessenger,
    val service: UserCenterService?
) {
    private val channel: MethodChannel = MethodChannel(flutterView, "user_center_channel")

    init {
        // Each call gets its own scope on Dispatchers.Main, so suspend service methods can run
        // without blocking the handler and still reply on the main thread.
        channel.setMethodCallHandler { call, result ->
            CoroutineScope(Dispatchers.Main).launch {
                when (call.method) {
                    "select_avatar" -> {
                        try {
                            result.success(service?.selectAvatar())
                        } catch (e: Exception) {
                            // The exception message serves as both error code and error message;
                            // without one, the code is the exception class name.
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "select_grade" -> {
                        try {
                            // Both arguments are required; a missing one ends the coroutine with
                            // an "argument error" reply before the service is called.
                            val selectedGradeId = call.argument<Int>("selectedGradeId")
                                ?: return@launch result.error("argument error", "param selectedGradeId error", null)
                            val title = call.argument<String>("title")
                                ?: return@launch result.error("argument error", "param title error", null)
                            result.success(service?.selectGrade(selectedGradeId, title))
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "get_profile" -> {
                        try {
                            result.success(service?.getProfile())
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }
}
