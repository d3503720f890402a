/*
 * Shows a Flutter-rendered UI inside an Android AlertDialog whose size is chosen by the Dart side.
 * show() attaches a spawned engine and a texture-mode FlutterView to the activity, then gives the
 * view a provisional size reflectively. It then waits for Dart to report its content size over the
 * "flutter-view-size" channel, and only then builds and shows the dialog. While the dialog is
 * shown, the instance observes the activity lifecycle and forwards resume, pause and stop to the
 * engine; on dismiss it tears the engine down. Timings measured from showStartTime are reported
 * through MonitorUtils.
 */
package com.welsato.parent.module.flutter.core

import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformPlugin
import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Builder.show(). Each instance owns one
 * engine and is single-use, because dismissal destroys that engine.
 */
class HFlutterDialog private constructor(
    private val activity: ComponentActivity,
    private val layoutId: Int,
    private val crossMargin: Int,
    entryPointFileName: String?,
    flutterEntryPoint: String,
    private val showListener: (() -> Unit)?,
    private val hideListener: (() -> Unit)?
) : LifecycleObserver {

    private val flutterView: FlutterView = FlutterView(activity, FlutterView.RenderMode.texture)
    /**
     * A new spawned engine is created per dialog instance and destroyed in destroyEngine().
     */
    private val flutterEngine: FlutterEngine = FlutterEngineManager.getInstance()
        .createSpawnEngine(
            activity,
            flutterEntryPoint,
            flutterEntryPoint,
            null,
            null,
            false
        )

    /**
     * Converts the logical sizes Dart reports into pixels. It is set in show() before resizing,
     * and the size handler reads it.
     */
    private var density = 0f
    /**
     * Ensures only the first "size" call builds the dialog; later calls are acknowledged but
     * change nothing.
     */
    private var sizeApplied = false
    /**
     * A value of 0 means the first-frame time has already been reported.
     */
    private var showStartTime = 0L

    private var platformPlugin: PlatformPlugin? = null

    /**
     * activity and flutterEntryPoint are lateinit, so calling show() without setActivity or
     * setEntryPoint throws UninitializedPropertyAccessException; layoutId is checked explicitly
     * instead.
     */
    class Builder {
        private lateinit var activity: ComponentActivity
        private var layoutId = 0
        private var crossMargin = 0
        private var entryPointFile: String? = null
        private lateinit var flutterEntryPoint: String
        private var showListener: (() -> Unit)? = null
        private var hideListener: (() -> Unit)? = null

        fun setActivity(activity: ComponentActivity) = apply { this.activity = activity }
        fun setLayout(layoutId: Int, crossMargin: Int = 36) =
            apply {
                this.layoutId = layoutId
                this.crossMargin = crossMargin
            }

        fun setEntryPoint(entryPointFile: String?, entryPoint: String) = apply {
            this.entryPointFile = entryPointFile
            this.flutterEntryPoint = entryPoint
        }

        fun setShowListener(showListener: (() -> Unit)?) = apply { this.showListener = showListener }
        fun setHideListener(hideListener: (() -> Unit)?) = apply { this.hideListener = hideListener }

        /**
         * Every call builds a new HFlutterDialog, so calling it twice spawns two engines and two
         * dialogs.
         */
        fun show() {
            if (layoutId == 0) {
                throw IllegalArgumentException("H FlutterDialog has no layoutId")
            }
            HFlutterDialog(
                activity,
                layoutId,
                crossMargin,
                entryPointFile,
                flutterEntryPoint,
                showListener,
                hideListener
            ).show()
        }
    }


    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    fun show() {
        showStartTime = System.currentTimeMillis()
        flutterView.addOnFirstFrameRenderedListener(object : FlutterUiDisplayListener {
            override fun onFlutterUiNoLongerDisplayed() {}
            override fun onFlutterUiDisplayed() {
                // The guard makes the first-frame report happen once, even if the listener fires
                // again.
                if (showStartTime > 0) {
                    reportShowTime("flutter_dialog_first_frame")
                    showStartTime = 0L
                }
            }
        })
        registerSizeChannel()
        attachPlugins()
        val screenHeight = ResUtils.height(activity)
        // onSizeChanged is protected, so it is invoked reflectively to give the view an initial size
        val method = FlutterView::class.java.getDeclaredMethod(
            "onSizeChanged",
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
        )
        method.isAccessible = true
        density = ResUtils.density(activity)
        // With a screen width of 1080 px, the view gets 864 x screenHeight. That lets Dart lay out
        // and measure its content before any window exists; the dialog window later uses the same
        // 80% width.
        method.invoke(flutterView, (ResUtils.width(activity) * 0.8).toInt(), screenHeight, 0, 0)
        resume()
    }

    private fun registerSizeChannel() {
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flutter-view-size")
            .setMethodCallHandler { call, result ->
                if ("size" == call.method) {
                    // Expects a map with "width" and "height". If a key is missing, getValue
                    // throws NoSuchElementException.
                    val size = call.arguments as Map<String, Double>
                    if (!sizeApplied) {
                        // Example: at density 2.75, a width of 300.0 gives 825 px and a height of
                        // 120.4 gives ceil(331.1) = 332 px.
                        val width = ceil(density * size.getValue("width").toDouble())
                        val height = ceil(density * size.getValue("height").toDouble())
                        val layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
                        flutterView.layoutParams = layoutParams
                        reportShowTime("flutter_dialog_start_show")
                        sizeApplied = true
                        createDialog()
                    }
                    // Every "size" call is acknowledged, repeats included. Calls with any other
                    // method name get no reply.
                    result.success(null)
                }
            }
    }

    private fun createDialog() {
        // The layout's root must be a ViewGroup or the cast throws. Inflating with a null root
        // discards the root's own layout params.
        val flutterLayout = LayoutInflater.from(activity).inflate(layoutId, null) as ViewGroup
        flutterLayout.addView(flutterView)
        val dialog = AlertDialog.Builder(activity, R.style.alertWindowStyle).create()
        dialog.setOnShowListener {
            // The lifecycle observer is registered only once the window is visible, so before that
            // only the manual resume() in show() has reached the engine.
            activity.lifecycle.addObserver(this)
            showListener?.invoke()
        }
        // The dismiss path releases everything show() set up, whichever way the dismissal was
        // triggered.
        dialog.setOnDismissListener {
            activity.lifecycle.removeObserver(this)
            stop()
            destroyEngine()
            hideListener?.invoke()
        }
        // A finishing activity cannot show a window, so the dialog is never shown and neither
        // listener runs; the engine is stopped and destroyed here instead.
        if (activity.isFinishing) {
            stop()
            destroyEngine()
            return
        }
        dialog.show()
        val margin = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The bottom margin is 32 logical units, e.g. 96 px at density 3.
        margin.bottomMargin = (32 * density).toInt()
        dialog.window?.setContentView(flutterLayout, margin)
        dialog.window?.setLayout(
            (ResUtils.width(activity) * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setWindowAnimations(R.style.alertWindowAnimCenter)
        // The dismiss channel exists only after the dialog is shown, so a "dismiss" call from Dart
        // before then has no handler.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "HFlutterDialog")
            .setMethodCallHandler(DismissHandler(dialog))
    }

    private fun attachPlugins() {
        platformPlugin = PlatformPlugin(activity, flutterEngine.platformChannel)
        flutterEngine.activityControlSurface.attachToActivity(activity, activity.lifecycle)
        flutterView.attachToFlutterEngine(flutterEngine)
    }

    /**
     * The steps run in order: detach from the activity and platform plugin, tell Dart the app is
     * detached, unhook the view, then destroy. The engine cannot be used afterwards.
     */
    private fun destroyEngine() {
        flutterEngine.activityControlSurface.detachFromActivity()
        platformPlugin?.destroy()
        platformPlugin = null
        flutterEngine.lifecycleChannel.appIsDetached()
        flutterView.detachFromFlutterEngine()
        flutterEngine.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        flutterEngine.lifecycleChannel.appIsResumed()
        platformPlugin?.updateSystemUiOverlays()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        flutterEngine.lifecycleChannel.appIsInactive()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        flutterEngine.lifecycleChannel.appIsPaused()
    }

    class DismissHandler(private val dialog: AlertDialog) : MethodChannel.MethodCallHandler {

        /**
         * Any method name other than "dismiss" gets no reply.
         */
        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
            if ("dismiss" == call.method) {
                dialog.dismiss()
                result.success(null)
            }
        }
    }

    private fun reportShowTime(method: String) {
        // The elapsed time is measured from showStartTime and stored under the given key inside a
        // single monitoring event.
        val end = System.currentTimeMillis()
        MonitorUtils.monitorEvent(
            "photo_search_tips_show_time", null, JSONObject()
                .put(method, end - showStartTime), null
        )
    }
}
