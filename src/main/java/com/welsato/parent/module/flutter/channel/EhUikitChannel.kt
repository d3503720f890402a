/*
 * Connects the Flutter method channel "eh_uikit_channel" to a native MethodImplementation in both
 * directions. Calls from Dart are routed by method name to the implementation. Their arguments are
 * read by key, and the implementation's return value is sent back as the reply. Calls from native
 * code to Dart go through suspend functions that wrap invokeMethod and resume when Dart replies.
 * The implementation can be null or replaced at any time. While it is null, each known method
 * still replies success with null, unless a required argument is missing.
 */
package com.welsato.parent.module.flutter.channel

import androidx.annotation.Keep
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Keep
class EhUikitChannel(flutterView: BinaryMessenger, var methodImplementation: MethodImplementation? = null) {

    /**
     * The same channel carries both directions, so this name must match the one used on the Dart
     * side.
     */
    val channel = MethodChannel(flutterView, "eh_uikit_channel")

    init {
        // Calls from Flutter are dispatched to the native implementation on the main thread.
        channel.setMethodCallHandler { call, methodResult ->
            CoroutineScope(Dispatchers.Main).launch {
                // Any exception thrown by the implementation is sent back as a Flutter error, so
                // the Dart future still completes. The code is `e.message`, or the exception class
                // name when there is no message. The message is `e.message`, which may be null.
                try {
                    // Names not listed here get notImplemented, which Dart sees as a
                    // MissingPluginException.
                    when (call.method) {
                        "force_update" -> {
                            // The safe call skips the work when no implementation is set, but the
                            // reply below is still sent.
                            methodImplementation?.forceUpdate()
                            methodResult.success(null)
                        }
                        "session_expired" -> {
                            methodImplementation?.sessionExpired()
                            methodResult.success(null)
                        }
                        "is_on_top" -> {
                            val uniqueId = call.argument<String>("uniqueId")
                            // The uniqueId is passed on even when absent (null). The reply is null
                            // when no implementation is set.
                            methodResult.success(methodImplementation?.isOnTop(uniqueId))
                        }
                        "show_toast" -> {
                            val message = call.argument<String>("message")
                            // The message is required. A missing key or a null value replies with
                            // an "argument error" and returns from launch, so no success is sent
                            // after it.
                            if (message == null) {
                                methodResult.error("argument error", "param message error", null)
                                return@launch
                            }
                            // The title and icon are optional and reach showToast as null when
                            // absent.
                            val title = call.argument<String?>("title")
                            val iconType = call.argument<Int?>("icon")
                            methodImplementation?.showToast(message, title, iconType)
                            methodResult.success(null)
                        }
                        "show_dialog" -> {
                            val title = call.argument<String?>("title")
                            val message = call.argument<String?>("message")
                            val left = call.argument<String?>("left")
                            val right = call.argument<String?>("right")
                            val hideClose = call.argument<Boolean>("hideClose")
                            val cancelable = call.argument<Boolean>("cancelable")
                            // Whatever showDialog returns goes straight back to Dart, so it must
                            // be a type the channel's standard codec can encode. Otherwise the
                            // reply fails.
                            methodResult.success(methodImplementation?.showDialog(title, message, left, right, hideClose, cancelable))
                        }
                        "show_action_sheet" -> {
                            // The list's element type is not checked at runtime. It only matters
                            // if the implementation reads the elements as strings.
                            val buttons = call.argument<List<String>?>("buttons")
                            val cancel = call.argument<String?>("cancel")
                            methodResult.success(methodImplementation?.showActionSheet(buttons, cancel))
                        }
                        "show_grade_select_sheet" -> {
                            val title = call.argument<String?>("title")
                            val defaultGrade = call.argument<Int?>("defaultGrade")
                            methodResult.success(methodImplementation?.showGradeSelectSheet(title, defaultGrade))
                        }
                        "show_contacts" -> {
                            methodResult.success(methodImplementation?.showContacts())
                        }
                        "update_appbar" -> {
                            val uniqueId = call.argument<String?>("uniqueId")
                            // The keys mix snake_case ("menu_state") and camelCase ("uniqueId"),
                            // and each must match the Dart map exactly.
                            val menuState = call.argument<Int?>("menu_state")
                            val title = call.argument<String?>("title")
                            methodResult.success(methodImplementation?.updateAppbar(uniqueId, menuState, title))
                        }
                        "share" -> {
                            val type = call.argument<Int>("type")
                            // The type is checked before image_path, so when both are missing only
                            // the type error is reported.
                            if (type == null) {
                                methodResult.error("argument error", "param type error", null)
                                return@launch
                            }
                            val imagePath = call.argument<String>("image_path")
                            if (imagePath == null) {
                                methodResult.error("argument error", "param image_path error", null)
                                return@launch
                            }
                            methodImplementation?.share(type, imagePath)
                            methodResult.success(null)
                        }
                        "share_sheet" -> {
                            // Every share_sheet argument is optional and passed on as null when
                            // absent.
                            val index = call.argument<Int?>("index")
                            val shareType = call.argument<String?>("shareType")
                            val shareTitle = call.argument<String?>("shareTitle")
                            val shareDescription = call.argument<String?>("shareDescription")
                            val shareImageURL = call.argument<String?>("shareImageURL")
                            val shareWebPageURL = call.argument<String?>("shareWebPageURL")
                            methodResult.success(
                                methodImplementation?.shareSheet(
                                    index,
                                    shareType,
                                    shareTitle,
                                    shareDescription,
                                    shareImageURL,
                                    shareWebPageURL,
                                )
                            )
                        }
                        else -> methodResult.notImplemented()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            }
        }
    }

    /**
     * Sends the menu click to Dart and suspends until Dart replies. Any success value is
     * discarded. invokeMethod has to run on the platform (main) thread, and this function does not
     * switch dispatchers, so callers must already be on it. Because suspendCoroutine is not
     * cancellable, cancelling the caller does not end the wait early.
     */
    suspend fun onClickMenu(uniqueId: String?, state: Int): Unit = suspendCoroutine { cont ->
        channel.invokeMethod("on_click_menu", hashMapOf("uniqueId" to uniqueId, "state" to state), object : MethodChannel.Result {
            override fun notImplemented() {
                cont.resumeWithException(IOException("function on_click_menu not implemented"))
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                // All three parts are interpolated even when null. For example, code "E1" with no
                // message or details gives "E1 null null".
                cont.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
            }

            override fun success(result: Any?) {
                cont.resume(Unit)
            }
        })
    }

    /**
     * Reports a lifecycle state string for the given uniqueId to Dart. It uses the same
     * suspend-and-resume pattern as onClickMenu, with the same threading and error rules.
     */
    suspend fun updateLifecycleState(uniqueId: String?, state: String?): Unit = suspendCoroutine { cont ->
        channel.invokeMethod("update_lifecycle_state", hashMapOf("uniqueId" to uniqueId, "state" to state), object : MethodChannel.Result {
            override fun notImplemented() {
                cont.resumeWithException(IOException("function update_lifecycle_state not implemented"))
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                cont.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
            }

            override fun success(result: Any?) {
                cont.resume(Unit)
            }
        })
    }
}
