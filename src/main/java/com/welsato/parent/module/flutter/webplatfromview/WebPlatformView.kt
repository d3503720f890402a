/*
 * Hosts a web view inside a Flutter platform view and connects it to Dart over the method channel
 * "share_platform_channel". On construction it finds the newest home activity on the activity
 * stack, builds the web view with that activity, and loads any "url" given in the creation params.
 * Dart drives the view with viewResume, viewPause, loadRequest and reload, each handled on the
 * main dispatcher. The native side reports page start, page finish and errors back through suspend
 * functions that wait for Dart's reply. dispose detaches the handler and destroys the view, after
 * which getView returns null.
 */
package com.welsato.parent.module.flutter.webplatfromview

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.home.api.IHomeService
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebPlatformView(context: Context, flutterView: BinaryMessenger, params: Map<String, Any?>?) : MethodChannel.MethodCallHandler, PlatformView {
    private val channel = MethodChannel(flutterView, "share_platform_channel")
    /**
     * Stays null when no home activity is on the stack, and is set back to null by dispose; every
     * use goes through a safe call.
     */
    var webView: HFlutterWebView? = null

    init {
        channel.setMethodCallHandler(this)

        val url = params?.get("url") as String?
        val activityList: List<Activity> = ActivityManager.getInstance().activityList
        var homeActivity: Activity? = null
        // Search from the top of the stack for the most recent home activity
        val listIterator: ListIterator<Activity> = activityList.listIterator(activityList.size)
        while (listIterator.hasPrevious()) {
            val activity = listIterator.previous()
            // Compares exact classes, so an instance of a subclass of the home activity class is
            // not matched.
            if (activity.javaClass == load(IHomeService::class.java).getHomeActivityClz()) {
                homeActivity = activity
                break
            }
        }
        if (homeActivity != null) {
            // The found activity is passed instead of the factory's context; with no match no view
            // is built, and the initial url is then dropped.
            webView = HFlutterWebView(homeActivity, this)
        }
        url?.let { webView?.loadUrl(it) }
    }

    fun getChannel(): MethodChannel {
        return channel
    }

    override fun onMethodCall(call: MethodCall, methodResult: MethodChannel.Result) {
        // Each call launches on the main dispatcher so the web view is touched on the main thread,
        // and the reply is sent from that coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            if (call.method == "viewResume") {
                try {
                    // With no web view the event and tab callback are skipped, but Dart still
                    // receives true.
                    webView?.let {
                        JsbridgeEventHelper.sendEvent("view.resume",
                            JSONObject()
                            , it
                        )
                    }
                    webView?.onTabResume()
                    methodResult.success(true)
                } catch (e: Exception) {
                    // Both the error code and the message come from the exception message. When
                    // it is null, the code is the exception class name.
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            } else if (call.method == "viewPause") {
                try {
                    // Mirrors viewResume: the "view.pause" event goes out before onTabPause, and
                    // Dart gets true even without a web view.
                    webView?.let {
                        JsbridgeEventHelper.sendEvent("view.pause",
                            JSONObject()
                            , it
                        )
                    }
                    webView?.onTabPause()
                    methodResult.success(true)
                } catch (e: Exception) {
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            } else if (call.method == "loadRequest") {
                try {
                    val url: String? = call.argument<String>("url")
                    if (url != null) {
                        webView?.loadUrl(url)
                        methodResult.success(true)
                    } else {
                        // A missing or null "url" argument is the only case that replies with a
                        // fixed error code, "argument error".
                        methodResult.error("argument error", "param url error", null)
                    }
                } catch (e: Exception) {
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            } else if (call.method == "reload") {
                try {
                    methodResult.success(true)
                } catch (e: Exception) {
                    methodResult.error(e.message ?: e.javaClass.name, e.message, null)
                }
            } else {
                // Any other method name tells Dart it is not implemented.
                methodResult.notImplemented()
            }
        }
    }

    override fun getView(): View? {
        return webView
    }

    override fun dispose() {
        // Detaching first means no later Dart call reaches the view that is about to be destroyed.
        channel.setMethodCallHandler(null)
        webView?.destroy()
        webView = null
    }

    /**
     * Suspends until Dart replies; a success or not-implemented reply resumes normally, while a
     * Dart error resumes by throwing an IOException.
     */
    suspend fun notifyPageStarted(url: String?) = suspendCoroutine<Unit> {
        getChannel().invokeMethod("onPageStarted", hashMapOf("url" to url), PageStartedResult(it))
    }

    suspend fun notifyPageFinished(url: String?) = suspendCoroutine<Unit> {
        getChannel().invokeMethod("onPageFinished", hashMapOf("url" to url), PageFinishedResult(it))
    }

    /**
     * The error code is sent as an Int alongside the url and message, all under fixed keys in one
     * map.
     */
    suspend fun notifyError(url: String?, errorCode: Int, errorMessage: String?) = suspendCoroutine<Unit> {
        getChannel().invokeMethod("onError", hashMapOf(
            "url" to url, "errorCode" to errorCode, "errorMessage" to errorMessage
        ), OnErrorResult(it))
    }

    /**
     * Turns Dart's reply into a continuation resume; for example an error with code "E1", message
     * "bad" and no details throws IOException("E1 bad null").
     */
    private class PageStartedResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun success(result: Any?) {
            continuation.resume(Unit)
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun notImplemented() {
            continuation.resume(Unit)
        }
    }

    /**
     * Same reply mapping as PageStartedResult, used for onPageFinished.
     */
    private class PageFinishedResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun success(result: Any?) {
            continuation.resume(Unit)
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun notImplemented() {
            continuation.resume(Unit)
        }
    }

    /**
     * Same reply mapping as PageStartedResult, used for onError.
     */
    private class OnErrorResult(private val continuation: Continuation<Unit>) : MethodChannel.Result {
        override fun success(result: Any?) {
            continuation.resume(Unit)
        }

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            continuation.resumeWithException(IOException("$errorCode $errorMessage $errorDetails"))
        }

        override fun notImplemented() {
            continuation.resume(Unit)
        }
    }
}
