/*
 * Connects native settings to Dart over the "h_settings" method channel in both directions.
 * Incoming getAll, getObject and abExposure calls are served from a HomeDataSource inside a
 * main-dispatcher coroutine. Missing arguments are answered as "argument error", thrown exceptions
 * as channel errors, and any other method name with notImplemented. Outgoing, setAllSettings
 * pushes a settings map to Dart and suspends until SetAllSettingsResult resumes it from Dart's
 * reply. The incoming handler, setAllSettings, and the reply's error and success each first offer
 * the call to PatchProxy.proxy and return at once if it reports isSupported.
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
 * With a null store, getAll and getObject reply success(null), and abExposure still replies
 * success.
 */
class SettingsChannel(flutterView: BinaryMessenger, store: HomeDataSource?) {
    var store: HomeDataSource? = null
        private set
    /**
     * Public, so code outside this class can also invoke on it; the name must match the one Dart
     * uses.
     */
    val channel = MethodChannel(flutterView, "h_settings")

    init {
        this.store = store
        channel.setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            call,
                            methodResult
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        18114
                    ).isSupported
                ) {
                    // Returning here leaves methodResult unanswered by this handler.
                    return
                }
                CoroutineScope(Dispatchers.Main).launch {
                    if (call.method == "getAll") {
                        try {
                            methodResult.success(this@SettingsChannel.store?.getAll())
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    } else if (call.method == "getObject") {
                        try {
                            // type is checked before key, so a call lacking both gets only "param
                            // type error".
                            val type = call.argument<String>("type")
                            if (type == null) {
                                methodResult.error("argument error", "param type error", null)
                                return@launch
                            }
                            val key = call.argument<String>("key")
                            if (key == null) {
                                methodResult.error("argument error", "param key error", null)
                                return@launch
                            }
                            methodResult.success(this@SettingsChannel.store?.getObject(type, key))
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    } else if (call.method == "abExposure") {
                        try {
                            val key = call.argument<String>("key")
                            if (key == null) {
                                methodResult.error("argument error", "param key error", null)
                                return@launch
                            }
                            this@SettingsChannel.store?.abExposure(key)
                            // The reply carries no value; Dart learns only that abExposure
                            // returned.
                            methodResult.success(null)
                        } catch (e: Exception) {
                            methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    } else {
                        // Dart's invokeMethod then throws MissingPluginException.
                        methodResult.notImplemented()
                    }
                }
            }
        })
    }

    suspend fun setAllSettings(output: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    output,
                ),
                this,
                changeQuickRedirect,
                false,
                18119
            ).isSupported
        ) {
            // setAllSettings then returns without sending anything to Dart.
            return
        }
        // The caller stays suspended until SetAllSettingsResult resumes the continuation, which
        // may happen only once.
        suspendCoroutine<Unit> { continuation ->
            val map = hashMapOf<String, Any>()
            // Example: output {"grade": 3} reaches Dart as {"params": {"grade": 3}}.
            map["params"] = output
            // Flutter requires invokeMethod to run on the platform main thread, so setAllSettings
            // must be called from a main-dispatcher coroutine.
            channel.invokeMethod("setAllSettings", map, SetAllSettingsResult(continuation))
        }
    }

    /**
     * Turns Dart's reply into the outcome of setAllSettings.
     */
    private class SetAllSettingsResult(private val continuation: Continuation<Unit>) :
        MethodChannel.Result {

        /**
         * Separate from the outer class's field, so each can be set on its own.
         */
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        errorCode,
                        errorMessage,
                        errorDetails
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    18115
                ).isSupported
            ) {
                return
            }
            // Example: code "E1", message "bad" and null details give IOException("E1 bad null"),
            // which setAllSettings throws.
            continuation.resumeWithException(
                IOException("$errorCode $errorMessage $errorDetails")
            )
        }


        /**
         * Resumes normally without the PatchProxy check, so a Dart side with no setAllSettings
         * handler does not fail the caller.
         */
        override fun notImplemented() {
            continuation.resume(Unit)
        }

        override fun success(result: Any?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        result
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    18116
                ).isSupported
            ) {
                return
            }
            // The value Dart returns is dropped; only the fact of success matters.
            continuation.resume(Unit)
        }
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
