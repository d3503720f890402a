/*
 * Registers a Flutter method channel that takes two calls, checks their arguments and forwards
 * them to the optional questionHandler. Each call runs in a new coroutine on the main dispatcher,
 * so every reply is sent from the main thread. The first missing argument ends the call with an
 * "argument error" reply that names the parameter. Any exception becomes an error reply. If
 * questionHandler is null, a call whose arguments all pass still succeeds, with a null value. Any
 * other method name gets notImplemented.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleOutRecognizeChannel(
    flutterView: BinaryMessenger,
    val questionHandler: SettingsBridge?,
) {

    companion object {
        /**
         * Channel name shared with the Dart side; the method channel there must use the same
         * string, or no call arrives here.
         */
        private const val METHOD_NAME = "single_out_recognize_method_channel"
        private const val METHOD_FEEDBACK_IS_HELPFUL = "feedback_is_helpful"
        private const val METHOD_SHOW_NATIVE_QUESTION_CARD = "show_native_question_card"
    }

    private val channel = MethodChannel(flutterView, METHOD_NAME)

    init {
        channel.setMethodCallHandler { call, result ->
            CoroutineScope(Dispatchers.Main).launch {
                when (call.method) {
                    METHOD_FEEDBACK_IS_HELPFUL -> {
                        try {
                            // Read as Number, not Long, because Flutter's codec sends small
                            // integers as Int and large ones as Long; toLong accepts both.
                            val search_id = call.argument<Number?>("search_id")?.toLong()
                            if (search_id == null) {
                                result.error("argument error", "param search_id error", null)
                                // Returning from launch ends the coroutine right after the error
                                // reply, so each call gets exactly one reply.
                                return@launch
                            }
                            val item_id = call.argument<Number?>("item_id")?.toLong()
                            if (item_id == null) {
                                result.error("argument error", "param item_id error", null)
                                return@launch
                            }
                            val is_helpful = call.argument<Boolean?>("is_helpful")
                            if (is_helpful == null) {
                                result.error("argument error", "param is_helpful error", null)
                                return@launch
                            }
                            // The value under the "image" key is passed to feedbackIsHelpful as
                            // its content argument.
                            val content = call.argument<String?>("image")
                            if (content == null) {
                                result.error("argument error", "param image error", null)
                                return@launch
                            }
                            // With a null questionHandler, ret is null and the Dart side receives
                            // success(null), not an error.
                            val ret = questionHandler?.feedbackIsHelpful(search_id, item_id, is_helpful, content)
                            result.success(ret)
                        } catch (e: Exception) {
                            // The exception message is the error message, and the error code
                            // when there is one; otherwise the code is the exception class name.
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    METHOD_SHOW_NATIVE_QUESTION_CARD -> {
                        try {
                            // Generic element types are not checked here; a list holding other
                            // types fails only when the handler reads it, and the catch below
                            // turns that into an error reply.
                            val rects = call.argument<List<List<Int>>?>("absPoints")
                            if (rects == null) {
                                result.error("argument error", "param absPoints error", null)
                                return@launch
                            }
                            val rePoints = call.argument<List<List<Double>>?>("rePoints")
                            if (rePoints == null) {
                                result.error("argument error", "param rePoints error", null)
                                return@launch
                            }
                            val imageUri = call.argument<String?>("imageUri")
                            if (imageUri == null) {
                                result.error("argument error", "param imageUri error", null)
                                return@launch
                            }
                            val rotateType = call.argument<Int?>("rotateType")
                            if (rotateType == null) {
                                result.error("argument error", "param rotateType error", null)
                                return@launch
                            }
                            // Must arrive as a floating-point value; a value of another type fails
                            // at the handler call and comes back through the catch below.
                            val imageWidth = call.argument<Double?>("imageWidth")
                            if (imageWidth == null) {
                                result.error("argument error", "param imageWidth error", null)
                                return@launch
                            }
                            val imageHeight = call.argument<Double?>("imageHeight")
                            if (imageHeight == null) {
                                result.error("argument error", "param imageHeight error", null)
                                return@launch
                            }

                            // Unlike search_id above, this id comes as a string and is parsed; a
                            // non-numeric string such as "abc" gives null and the error message
                            // names paramSearchId.
                            val searchId = call.argument<String?>("searchId")?.toLongOrNull()
                            if (searchId == null) {
                                result.error("argument error", "param paramSearchId error", null)
                                return@launch
                            }

                            val ret = questionHandler?.showNativeQuestionCard(
                                rects, rePoints, imageUri, rotateType, imageWidth, imageHeight, searchId
                            )
                            result.success(ret)
                        } catch (e: Exception) {
                            result.error(e.message ?: e.javaClass.name, e.message, null)
                        }
                    }
                    else -> {
                        result.notImplemented()
                    }
                }
            }

        }
    }
}
