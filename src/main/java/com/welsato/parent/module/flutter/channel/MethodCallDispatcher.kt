/*
 * Answers home_channel calls from Dart by mapping each method name to one HomeStatusSource query
 * and sending its value back through the MethodChannel.Result. Each call runs in a new coroutine
 * on the main dispatcher, so the suspend queries can wait without blocking the caller, and the
 * reply is sent on the main thread. When the handler's statusSource is null, every known method
 * succeeds with null. Unknown names get notImplemented.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Filename: MethodCallDispatcher.kt
 * Description: MethodCall 路由
 */
internal class MethodCallDispatcher(
    private val channelHandler: HomeChannelHandler
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
        // Every branch answers the Result exactly once: through success, error or notImplemented.
        CoroutineScope(Dispatchers.Main).launch {
            // Method names must match exactly, case included, so the Dart side has to send
            // is_TianGong and is_iOS_inReview with the same mixed case.
            when (call.method) {
                "is_tapread_enable" -> {//点读状态
                    try {
                        // statusSource is read when the call arrives, so replacing it on the
                        // handler changes later replies. The map reaches Dart as a Map, or as null
                        // when no source is set.
                        methodResult.success(channelHandler.statusSource?.getTapReadStatus())
                    } catch (e: Exception) {
                        // Any exception from the status call becomes a Dart PlatformException
                        // whose message is the exception message, and whose code is that message
                        // or, without one, the exception class name.
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "is_rtc_camera_free" -> {//视频拍照状态
                    try {
                        methodResult.success(channelHandler.statusSource?.getRtcCameraStatus())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "is_solution_enable" -> {//解读状态
                    try {
                        // Boolean flags reach Dart as bool, or as null when no source is set.
                        methodResult.success(channelHandler.statusSource?.isSolutionEnabled())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "is_TianGong" -> {//天宫状态
                    try {
                        methodResult.success(channelHandler.statusSource?.isTianGong())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "is_iOS_inReview" -> {//iOS 审核状态
                    try {
                        methodResult.success(channelHandler.statusSource?.isIosInReview())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "should_show_writing"->{//写一写状态
                    try {
                        methodResult.success(channelHandler.statusSource?.shouldShowWriting())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                "get_local_home_ab_result" -> {//获取本地存储的实验组
                    try {
                        methodResult.success(channelHandler.statusSource?.getLocalAbResult())
                    } catch (e: Exception) {
                        methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                    }
                }
                else -> methodResult.notImplemented()
            }
        }
    }
}
