/*
 * Lets Dart open a video feedback dialog over the "feed_back_dialog_channel" method channel. The
 * init block registers one call handler. Each call is first offered to PatchProxy.proxy. If that
 * does not take it, a main-dispatcher coroutine reads the two ids, waits for the
 * VideoFeedbackHandler to finish, and only then answers Dart, turning any thrown exception into a
 * channel error.
 */
package com.welsato.parent.module.flutter.channel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackDialogChannel(flutterView: BinaryMessenger, handler: VideoFeedbackHandler?) {

    private val channel = MethodChannel(flutterView, "feed_back_dialog_channel")

    /**
     * Only init assigns this, so each instance keeps the handler it was built with; when it is
     * null, the call still gets success(null).
     */
    var handler: VideoFeedbackHandler? = null
        private set

    init {
        this.handler = handler
        channel.setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
                // When isSupported is true, the handler returns at once and this code sends no
                // reply for the call.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            call,
                            methodResult
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        18110
                    ).isSupported
                ) {
                    return
                }
                //处理相关的逻辑,和原生交互
                CoroutineScope(Dispatchers.Main).launch {
                    when (call.method) {
                        "show_knowledge_video_feedback_dialog" -> {
                            try {
                                // A key missing from the arguments gives null here, which
                                // showVideoFeedback accepts.
                                val videoId = call.argument<String>("videoId")
                                val questionId = call.argument<String>("questionId")
                                // The reply is sent only after showVideoFeedback returns; it is null,
                                // as the codec can't carry the Unit that showVideoFeedback returns.
                                this@FeedbackDialogChannel.handler?.showVideoFeedback(questionId, videoId)
                                methodResult.success(null)
                            } catch (e: Exception) {
                                // The exception message serves as message, and as code unless it
                                // is null, when the exception class name does.
                                methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Starts null; it is the value passed to the PatchProxy.proxy call in this class.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
