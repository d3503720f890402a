/*
 * Bridges the Flutter method channel "eh_common_channel" to a replaceable EhMethodImplementation,
 * in both directions. Calls from Dart are matched by method name, their arguments are read from
 * the call, and the matching implementation method runs inside a coroutine on the main dispatcher.
 * Its return value, or null when no implementation is set, goes back as the channel result, and
 * any exception goes back as a channel error. Calls to Dart (updateAccount, nativeNotification,
 * receiveInbox) suspend the caller until Dart answers, through small Result classes that resume
 * the continuation.
 */
package com.welsato.parent.module.flutter.channel

import androidx.annotation.Keep
import com.welsato.common.base.log.HLogger
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class EhCommonChannel(flutterView: BinaryMessenger, methodImplementation: EhMethodImplementation? = null) {

    /**
     * Read again on every incoming call, so a replacement set after construction applies to later
     * calls. While it is null, every known method replies success(null), except
     * set_cross_page_data with a missing crossPageData, which still replies with an error.
     */
    var methodImplementation: EhMethodImplementation? = methodImplementation

    /**
     * The same channel object receives Dart's calls and sends the outgoing calls below, so the
     * Dart side must use this exact name.
     */
    val channel: MethodChannel = MethodChannel(flutterView, "eh_common_channel")

    init {
        HLogger.tag("flutter-common").i("EhCommonChannel init begin flutterView is $flutterView channel is $channel currentThread ${Thread.currentThread()}")
        // Each incoming call starts its own coroutine on Dispatchers.Main, so the handler returns
        // at once and the reply is sent later from inside that coroutine, with the implementation
        // code running on the main thread.
        channel.setMethodCallHandler { call, methodResult ->
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    when (call.method) {
                        "eh_tracker" -> {
                            // A missing key yields null, which is passed on unchanged; only
                            // set_cross_page_data rejects a null argument.
                            val type = call.argument<String>("type")
                            val event = call.argument<String>("event")
                            val extJsonStr = call.argument<String>("extJsonStr")
                            // Whatever tracker returns is sent back to Dart as the result value.
                            methodResult.success(this@EhCommonChannel.methodImplementation?.tracker(type, event, extJsonStr))
                        }
                        "eh_log" -> {
                            val level = call.argument<String>("level")
                            val tag = call.argument<String>("tag")
                            val message = call.argument<String>("message")
                            this@EhCommonChannel.methodImplementation?.log(level, tag, message)
                            // log returns nothing to send, but a null success is still needed so
                            // the Dart future completes.
                            methodResult.success(null)
                        }
                        "get_base_const" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getBaseConst())
                        }
                        "get_account" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getAccount())
                        }
                        "flutter_notification" -> {
                            val name = call.argument<String>("name")
                            val info = call.argument<Map<String, Any>>("info")
                            this@EhCommonChannel.methodImplementation?.flutterNotification(name, info)
                            methodResult.success(null)
                        }
                        "pop_previous_page" -> {
                            // level arrives as a Dart int read as Int and may be null when not
                            // supplied.
                            val level = call.argument<Int>("level")
                            methodResult.success(this@EhCommonChannel.methodImplementation?.popPreviousPage(level))
                        }
                        "set_cross_page_data" -> {
                            val uniqueId = call.argument<String>("uniqueId")
                            val crossPageData = call.argument<Map<String, Any>>("crossPageData")
                            // When the check fails, return@launch stops this path after the error
                            // reply, so success is not also called on the same result.
                            if (crossPageData == null) {
                                methodResult.error("argument error", "param crossPageData error", null)
                                return@launch
                            }
                            this@EhCommonChannel.methodImplementation?.setCrossPageData(uniqueId, crossPageData)
                            methodResult.success(null)
                        }
                        "get_cross_page_data" -> {
                            val uniqueId = call.argument<String>("uniqueId")
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getCrossPageData(uniqueId))
                        }
                        "get_location" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getLocation())
                        }
                        "is_push_authority" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.isPushAuthority())
                        }
                        "turn_on_push_authority" -> {
                            this@EhCommonChannel.methodImplementation?.turnOnPushAuthority()
                            methodResult.success(null)
                        }
                        "download_file" -> {
                            val url = call.argument<String>("url")
                            val type = call.argument<String>("type")
                            methodResult.success(this@EhCommonChannel.methodImplementation?.downloadFile(url, type))
                        }
                        "register_inbox" -> {
                            // Dart sends the inbox types as a list of ints, and the same key is
                            // read by unregister_inbox.
                            val types = call.argument<List<Int>>("types")
                            this@EhCommonChannel.methodImplementation?.registerInbox(types)
                            methodResult.success(null)
                        }
                        "unregister_inbox" -> {
                            val types = call.argument<List<Int>>("types")
                            this@EhCommonChannel.methodImplementation?.unregisterInbox(types)
                            methodResult.success(null)
                        }
                        "get_auto_launch_guide" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getAutoLaunchGuide())
                        }
                        "get_feedBack_redDot" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getFeedBackRedDot())
                        }
                        "get_mine_page_device_Entrance" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.getMinePageDeviceEntrance())
                        }
                        "load_user" -> {
                            methodResult.success(this@EhCommonChannel.methodImplementation?.loadUser())
                        }
                        else -> methodResult.notImplemented()
                    }
                } catch (e: Exception) {
                    // Any Exception thrown by the implementation ends here rather than escaping
                    // the coroutine.
                    e.printStackTrace()
                    // The error code falls back to the class name when there is no message; for
                    // example, an exception without a message gives a code such as
                    // "java.lang.IllegalStateException" and a null message.
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            }
        }
        // Logged once the handler is registered; incoming calls can arrive from this point on.
        HLogger.tag("flutter-common").i("EhCommonChannel init end flutterView is $flutterView channel is $channel")
    }

    /**
     * Sends the account to Dart under "user_info" and suspends until Dart replies. It throws
     * IOException when Dart reports an error or has no handler for "update_account".
     */
    suspend fun updateAccount(type: String?) {
        // Falls back to an empty map when no account info is available
        val user_info: Map<String, Any>? = methodImplementation?.getAccount() ?: emptyMap()
        // suspendCoroutine hands the continuation to an UpdateAccountResult, and the call resumes
        // only when the channel invokes one of its callbacks.
        return suspendCoroutine { continuation ->
            channel.invokeMethod("update_account", hashMapOf<String, Any?>("type" to type,"user_info" to user_info),UpdateAccountResult(continuation))
        }
    }


    /**
     * Forwards a named native event with its info map to Dart and suspends until Dart acknowledges
     * it; failures surface as IOException.
     */
    suspend fun nativeNotification(name: String?,info: Map<String, Any>?) {
        return suspendCoroutine { continuation ->
            channel.invokeMethod("native_notification", hashMapOf<String, Any?>("name" to name,"info" to info),NativeNotificationResult(continuation))
        }
    }

    /**
     * Delivers an inbox message to Dart as type, subtype and a key-value map, suspending until
     * Dart replies.
     */
    suspend fun receiveInbox(type: Int,subtype: Int, paramKVs: Map<String, Any>?) {
        return suspendCoroutine { continuation ->
            channel.invokeMethod("receive_inbox", hashMapOf<String, Any?>("type" to type,"subtype" to subtype,"paramKVs" to paramKVs), ReceiveInboxResult(continuation))
        }
    }

    /**
     * Turns the channel reply into a coroutine outcome: success resumes with Unit and discards any
     * value Dart returned, while error and notImplemented resume with an IOException.
     */
    private class UpdateAccountResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun notImplemented() {
            continuation.resumeWithException(IOException("function update_account not implemented"))
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            // Joins the three parts with spaces, so code "E1" with no message or details gives "E1
            // null null".
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun success(result: Any?) {
            continuation.resume(Unit)
        }
    }

    /**
     * Behaves the same as UpdateAccountResult; only the notImplemented message names
     * native_notification.
     */
    private class NativeNotificationResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun notImplemented() {
            continuation.resumeWithException(IOException("function native_notification not implemented"))
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun success(result: Any?) {
            continuation.resume(Unit)
        }
    }

    /**
     * Behaves the same as the other two Result classes; only the notImplemented message names
     * receive_inbox.
     */
    private class ReceiveInboxResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun notImplemented() {
            continuation.resumeWithException(IOException("function receive_inbox not implemented"))
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun success(result: Any?) {
            continuation.resume(Unit)
        }
    }
}
