/*
 * Bridges Flutter and native code in both directions over one MethodChannel named
 * eh_common_channel. Native code pushes notifications and inbox messages to Dart through two
 * suspend functions. Each one wraps invokeMethod in suspendCoroutine and waits until a
 * MethodChannel.Result adapter resumes it with Dart's answer. Calls from Dart reach the handler
 * installed in init, which launches a main-dispatcher coroutine, reads named arguments, forwards
 * them to the optional LocalSettingsApi and sends a reply. When the result of a method's
 * PatchProxy.proxy call reports isSupported, that method returns at once and skips its own work.
 */
package com.welsato.parent.module.flutter.channel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 通用flutter通道管理器
 */
class FlutterCommonChannel(
    flutterView: BinaryMessenger,
    val handler: LocalSettingsApi?
) {
    /**
     * The name must match the channel name used on the Dart side. It is declared above init, and
     * Kotlin runs initializers in source order, so the channel exists when init installs its
     * handler.
     */
    val channel = MethodChannel(flutterView, "eh_common_channel")

    // native主动发起的通知：Native -> Flutter
    suspend fun sendNativeNotification(name: String?, info: Map<String, Any?>?) {
        // When this reports isSupported, nothing is sent to Flutter and the caller returns without
        // suspending.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    name,
                    info
                ), this, changeQuickRedirect, false, 18095
            ).isSupported
        ) {
            return
        }
        // The caller stays suspended until NotificationResult resumes the continuation. Success
        // and notImplemented return normally, and a Dart error is thrown from this call as
        // IOException. Dart receives one map whose name and info entries may both be null.
        suspendCoroutine { continuation: Continuation<Unit> ->
            channel.invokeMethod(
                "native_notification",
                hashMapOf<String, Any?>("name" to name, "info" to info),
                NotificationResult(continuation)
            )
        }
    }

    // native主动发起的通知：Native -> Flutter
    suspend fun receiveInbox(type: Int, subtype: Int, paramKVs: Map<String, Any?>?) {
        // When this reports isSupported, no inbox message is sent and the function returns right
        // away.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    type,
                    subtype,
                    paramKVs
                ), this, changeQuickRedirect, false, 18093
            ).isSupported
        ) {
            return
        }
        // The ints are boxed into the map. For example, type 3 and subtype 1 with no params arrive
        // in Dart as {type: 3, subtype: 1, paramKVs: null}.
        suspendCoroutine { continuation: Continuation<Unit> ->
            channel.invokeMethod(
                "receive_inbox",
                hashMapOf<String, Any?>(
                    "type" to type,
                    "subtype" to subtype,
                    "paramKVs" to paramKVs
                ),
                InboxResult(continuation)
            )
        }
    }

    /**
     * Turns Flutter's callback-style reply into a resumption of the waiting coroutine. All three
     * callbacks resume the same continuation, and resuming a Continuation a second time throws
     * IllegalStateException, so only one of them may run per invocation.
     */
    class NotificationResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        errorCode,
                        errorMessage,
                        errorDetails
                    ), this, changeQuickRedirect, false, 18087
                ).isSupported
            ) {
                return
            }
            // Joins code, message and details with spaces, and null parts print as "null". For
            // example, code E1, message bad and no details give the message "E1 bad null".
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun success(result: Any?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 18088).isSupported) {
                return
            }
            continuation.resume(Unit)
        }

        /**
         * A Dart side that does not handle native_notification is treated like success, so the
         * sender is not failed.
         */
        override fun notImplemented() {
            continuation.resume(Unit)
        }

        companion object {
            /**
             * Kept in the companion object, so one value is shared by every NotificationResult and
             * passed to each of its proxy checks.
             */
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Does the same for receive_inbox replies as NotificationResult does for notifications, but
     * keeps its own companion field for its proxy checks.
     */
    class InboxResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        errorCode,
                        errorMessage,
                        errorDetails
                    ), this, changeQuickRedirect, false, 18089
                ).isSupported
            ) {
                return
            }
            // Like the notification path, a Dart error reaches the receiveInbox caller as an
            // IOException with the three parts joined by spaces.
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun success(result: Any?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false,
                    18090).isSupported) {
                return
            }
            continuation.resume(Unit)
        }

        override fun notImplemented() {
            // A missing Dart handler for receive_inbox counts as a normal return.
            continuation.resume(Unit)
        }

        companion object {
            /**
             * Shared by all InboxResult instances, and separate from the fields of the outer class
             * and of NotificationResult.
             */
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Used by the two suspend functions and by the anonymous call handler in init, which
         * reaches this private field through the enclosing class.
         */
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Installed once at construction. Calling setMethodCallHandler again on this channel would
        // replace this handler.
        channel.setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
                if (PatchProxy.proxy(arrayOf<Any?>(call, methodResult), this, changeQuickRedirect, false,
                        18086).isSupported) {
                    return
                }
                // Each incoming call starts a new coroutine on the main dispatcher, so
                // onMethodCall returns at once. The reply is sent later from the main thread,
                // which is where Flutter expects results.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Method names without a branch get notImplemented. When handler is null,
                        // most branches still reply success(null), but upload_image replies with
                        // an error and the required-argument checks still fail.
                        when (call.method) {
                            "eh_tracker" -> {
                                val type = call.argument<String>("type")
                                val event = call.argument<String>("event")
                                val extJsonStr = call.argument<String>("extJsonStr")
                                // Whatever tracker returns, including null, is passed straight
                                // back to Dart.
                                methodResult.success(handler?.tracker(type, event, extJsonStr))
                            }

                            "eh_log" -> {
                                val level = call.argument<String>("level")
                                val tag = call.argument<String>("tag")
                                val msg = call.argument<String>("message")
                                // Any value log returns is dropped, and Dart always gets null once
                                // the call completes.
                                handler?.log(level, tag, msg)
                                methodResult.success(null)
                            }

                            "get_base_const" -> {
                                methodResult.success(handler?.getBaseConst())
                            }

                            "flutter_notification" -> {
                                val name = call.argument<String>("name")
                                val info = call.argument<Map<String, Any>?>("info")
                                handler?.flutterNotification(name, info)
                                methodResult.success(null)
                            }

                            "pop_previous_page" -> {
                                // A missing level is passed on as null, with no argument error.
                                val level = call.argument<Int>("level")
                                methodResult.success(handler?.popPreviousPage(level))
                            }

                            "get_location" -> {
                                methodResult.success(handler?.getLocation())
                            }

                            "is_push_authority" -> {
                                methodResult.success(handler?.isPushAuthority())
                            }

                            "turn_on_push_authority" -> {
                                handler?.turnOnPushAuthority()
                                methodResult.success(null)
                            }

                            "download_file" -> {
                                val url = call.argument<String>("url")
                                // return@launch ends the coroutine right after the error reply, so
                                // no branch below sends a second reply. A missing url is reported
                                // before type is read.
                                if (null == url) {
                                    methodResult.error("argument error", "param url error", null)
                                    return@launch
                                }
                                val desType = call.argument<String>("type")
                                if (null == desType) {
                                    methodResult.error("argument error", "param type error", null)
                                    return@launch
                                }
                                // The file name is optional and is forwarded as null when absent.
                                val desFileName = call.argument<String?>("file_name")
                                methodResult.success(handler?.downloadFile(url, desType, desFileName))
                            }

                            "save_image_to_album" -> {
                                // The standard codec delivers a Dart Uint8List as a ByteArray. A
                                // missing value is forwarded as null.
                                val imageData = call.argument<ByteArray>("imageData")
                                methodResult.success(handler?.saveImageToAlbum(imageData))
                            }

                            "upload_image" -> {
                                val imagePath = call.argument<String>("imagePath")
                                if (null == imagePath) {
                                    methodResult.error("argument error", "param imagePath error", null)
                                    return@launch
                                }
                                val scene = call.argument<String>("bucket")
                                if (null == scene) {
                                    methodResult.error("argument error", "param bucket error", null)
                                    return@launch
                                }
                                val uploadResult = handler?.uploadImage(imagePath, scene)
                                // An empty result fails as well as a null one. For example, with
                                // handler null, uploadResult is null and Dart receives the error
                                // "upload error".
                                if (uploadResult.isNullOrEmpty()) {
                                    methodResult.error("upload error", "upload error", null)
                                } else {
                                    methodResult.success(uploadResult)
                                }
                            }

                            "register_inbox" -> {
                                // The list is forwarded unchecked and may be null.
                                // unregister_inbox below works the same way.
                                val types = call.argument<List<Any>?>("types")
                                handler?.registerInbox(types)
                                methodResult.success(null)
                            }

                            "unregister_inbox" -> {
                                val types = call.argument<List<Any>?>("types")
                                handler?.unregisterInbox(types)
                                methodResult.success(null)
                            }

                            "get_auto_launch_guide" -> {
                                methodResult.success(handler?.getAutoLaunchGuide())
                            }

                            "get_feedBack_redDot" -> {
                                methodResult.success(handler?.hasFeedbackRedDot())
                            }

                            "get_mine_page_lamp_entrance" -> {
                                methodResult.success(handler?.getMinePageLampEntrance())
                            }

                            "tracker_copy_to_next_page" -> {
                                // Unlike the page-tracking calls further down, uniqueId and keys
                                // are forwarded without a null check.
                                val uniqueId = call.argument<String>("uniqueId")
                                val keys = call.argument<List<Any>?>("keys")
                                methodResult.success(handler?.trackerCopyToNextPage(uniqueId, keys))
                            }

                            // 取出需要埋点参数
                            "tracker_get_params" -> {
                                val uniqueId = call.argument<String>("uniqueId")
                                val keys = call.argument<List<Any>?>("keys")
                                methodResult.success(handler?.trackerGetParams(uniqueId, keys))
                            }

                            // 添加当前埋点参数
                            "tracker_add_params" -> {
                                val uniqueId = call.argument<String>("uniqueId")
                                // Both maps are optional. params are for the current page and
                                // nextPageParams are passed alongside them, all under the same
                                // uniqueId.
                                val params = call.argument<Map<String, Any>?>("params")
                                val nextPageParams = call.argument<Map<String, Any>?>("nextPageParams")
                                methodResult.success(handler?.trackerAddParams(uniqueId, params, nextPageParams))
                            }

                            // 进入新页面
                            "tracker_push_page" -> {
                                val pageId = call.argument<String>("pageId")
                                // pageId and page are both required, each failing with its own
                                // message, while fromPage may be null.
                                if (null == pageId) {
                                    methodResult.error("argument error", "param pageId error", null)
                                    return@launch
                                }
                                val page = call.argument<String>("page")
                                if (null == page) {
                                    methodResult.error("argument error", "param page error", null)
                                    return@launch
                                }
                                val fromPage = call.argument<String?>("fromPage")
                                methodResult.success(handler?.trackerPushPage(pageId, page, fromPage))
                            }

                            // 离开页面
                            "tracker_pop_page" -> {
                                val pageId = call.argument<String>("pageId")
                                // Only pageId is needed to leave a page, and a missing pageId
                                // gives an argument error.
                                if (null == pageId) {
                                    methodResult.error("argument error", "param pageId error", null)
                                    return@launch
                                }
                                methodResult.success(handler?.trackerPopPage(pageId))
                            }

                            // 打开单个 scheme
                            "open_scheme" -> {
                                val scheme = call.argument<String>("scheme")
                                // A missing scheme fails here, so openScheme is only called with a
                                // non-null string.
                                if (null == scheme) {
                                    methodResult.error("argument error", "param scheme error", null)
                                    return@launch
                                }
                                methodResult.success(handler?.openScheme(scheme))
                            }

                            // 控制手势返回开关
                            "pop_gesture_enable" -> {
                                val enable = call.argument<Boolean>("enable")
                                // Only a missing value is rejected, so false is a valid request to
                                // turn the gesture off.
                                if (null == enable) {
                                    methodResult.error("argument error", "param enable error", null)
                                    return@launch
                                }
                                methodResult.success(handler?.popGestureEnable(enable))
                            }

                            "get_volume" -> {
                                methodResult.success(handler?.getVolume())
                            }

                            else -> {
                                // Tells Dart that this channel has no handler for the method name.
                                methodResult.notImplemented()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the handler becomes an error reply with its message
                        // used as both code and message. A null message gives the exception class
                        // name as the code.
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
            }
        })
    }
}
