/*
 * Routes Dart calls arriving on the "lamp_channel" method channel to the matching LampBridge
 * method and sends its return value, or an error, back to Flutter. The handler is registered in
 * init, so calls are served as soon as the object is constructed. Each call starts its own
 * coroutine on the main dispatcher, checks any required arguments, then awaits the suspending
 * bridge method. Every branch answers once through success, error or notImplemented. A null
 * service makes any call that passes its argument checks succeed with null.
 */
package com.welsato.parent.module.flutter.channel

import com.welsato.parent.module.flutter.getLongArgument
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LampChannelHandler(flutterView: BinaryMessenger, service: LampBridge?) {
    /**
     * Readable from outside but only assignable inside this class; the call handler in init uses
     * the constructor argument directly.
     */
    var service: LampBridge? = service
        private set

    /**
     * The channel name must match the one used on the Dart side, or calls never reach this
     * handler.
     */
    private val channel: MethodChannel = MethodChannel(flutterView, "lamp_channel")

    init {
        // Setting a handler replaces any handler already registered for this channel name on the
        // same messenger.
        channel.setMethodCallHandler { call: MethodCall, methodResult: MethodChannel.Result ->
            CoroutineScope(Dispatchers.Main).launch {
                // Method names are matched exactly; any name not listed falls to notImplemented,
                // which Dart sees as a MissingPluginException.
                when (call.method) {
                    "get_app_screen_height" -> {
                        // If the bridge throws IllegalStateException("timeout"), Dart receives
                        // code and message "timeout"; a bare IllegalStateException() gives code
                        // "java.lang.IllegalStateException" and a null message.
                        try {
                            val resultData = service?.getAppScreenHeight()
                            methodResult.success(resultData)
                        } catch (e: Exception) {
                            // The exception message serves as both the error code and the error
                            // message; without one, the code is the exception class name.
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "invite_parent_success" -> {
                        try {
                            methodResult.success(service?.inviteParentSuccess())
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "modify_following_parent" -> {
                        try {
                            methodResult.success(service?.modifyFollowingParent())
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "modify_parent_relation_name" -> {
                        try {
                            // A missing relation_name key yields null here and is answered with an
                            // argument error before the bridge is called.
                            val relationName = call.argument<Int>("relation_name")
                            if (relationName == null) {
                                methodResult.error("argument error", "param relation_name error", null)
                                // Leaving the coroutine keeps the reply single; falling through
                                // would call success after error has already been sent.
                                return@launch
                            }
                            methodResult.success(service?.modifyParentRelationName(relationName))
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "accept_invite_success" -> {
                        try {
                            // Ids are read through getLongArgument rather than argument<Int>; a
                            // null from it is answered with an argument error and the bridge is
                            // never touched.
                            val deviceUserId = call.getLongArgument("device_user_id")
                            if (deviceUserId == null) {
                                methodResult.error("argument error", "param device_user_id error", null)
                                return@launch
                            }
                            methodResult.success(service?.acceptInviteSuccess(deviceUserId))
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "follow_complete" -> {
                        try {
                            // The "result" argument is read into relation and checked before
                            // device_user_id, so when both are absent only the result error is
                            // reported.
                            val relation = call.argument<Int>("result")
                            if (relation == null) {
                                methodResult.error("argument error", "param result error", null)
                                return@launch
                            }
                            val deviceUserId = call.getLongArgument("device_user_id")
                            if (deviceUserId == null) {
                                methodResult.error("argument error", "param device_user_id error", null)
                                return@launch
                            }
                            // Both values are passed in the bridge's order: relation first, then
                            // the device user id.
                            methodResult.success(service?.followComplete(relation, deviceUserId))
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "add_urgent_call" -> {
                        try {
                            methodResult.success(service?.addUrgentCall())
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "get_device_account" -> {
                        try {
                            // Same id check as accept_invite_success; a map returned by the bridge
                            // is passed to Dart as its reply.
                            val deviceUserId = call.getLongArgument("device_user_id")
                            if (deviceUserId == null) {
                                methodResult.error("argument error", "param device_user_id error", null)
                                return@launch
                            }
                            methodResult.success(service?.getDeviceAccount(deviceUserId))
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    "get_zlink_source" -> {
                        try {
                            methodResult.success(service?.getZlinkSource())
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    else -> methodResult.notImplemented()
                }
            }
        }
    }
}
