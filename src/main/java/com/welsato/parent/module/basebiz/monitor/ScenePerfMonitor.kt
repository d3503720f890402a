/*
 * Shows a debug overlay on the activity's decor view with the network environment, the LeakCanary
 * flag, memory, frame rate and CPU use. Construction runs setupMonitor, which does nothing unless
 * debug is enabled and the channel is not "automation". Otherwise it creates the FpsTracer, the
 * main-thread Handler and the float view. start registers this object as the FPS callback and arms
 * the one-second restart loop; stop unregisters it and removes the pending message. Each
 * fpsCallBack rebuilds the overlay text, while memory and CPU figures come from background tasks
 * that write memStatus and cpuStatus for the next refresh.
 */
package com.welsato.parent.module.basebiz.monitor

import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.apm.util.CommonMonitorUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import java.text.DecimalFormat

/**
 * Each instance is tied to one activity; when setupMonitor exits early its fields stay null, so
 * start, stop and updateOverlay then do nothing.
 */
class ScenePerfMonitor(private val activity: Activity) : FpsTracer.IFPSCallBack {
    private var overlayView: UiCheckFloatView? = null
    @JvmField
    var fpsTracer: FpsTracer? = null
    private var handler: Handler? = null
    /**
     * Written from an IO thread by getCpuStatus; null until the first sample finishes and reset to
     * null when a sample is rejected.
     */
    @JvmField
    var cpuStatus: String? = null
    /**
     * Written from an IO thread by getMemoryStatus and read on the following overlay update.
     */
    @JvmField
    var memStatus: String? = null
    /**
     * The first restart message is sent one second after this call; each call queues another 1102
     * message, and each such message re-queues itself.
     */
    fun start() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11599).isSupported) {
            return
        }
        val fpsTracer = this.fpsTracer
        if (fpsTracer != null) {
            fpsTracer.setIFPSCallBack(this)
            fpsTracer.start()
        }
        val handler = this.handler
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1102, 1000L)
        }
    }

    public override fun fpsCallBack(fps: Double) {
        if (PatchProxy.proxy(arrayOf<Any?>(fps), this, patchRedirect, false, 11601).isSupported) {
            return
        }
        updateOverlay(fps)
    }

    /**
     * setupMonitor runs here, after the property initializers above, so the fields it assigns are
     * not reset to null afterwards.
     */
    init {
        setupMonitor()
    }

    /**
     * Joins the parts in a fixed order, and every part but the environment starts with a newline,
     * giving for example "BOE:1\nLK:0\nMEM:\n512/512\nFPS:59.80\nCPU:12.50%". The memory and CPU
     * parts are empty until their first background runs finish.
     */
    fun updateOverlay(fps: Double) {
        if (PatchProxy.proxy(arrayOf<Any?>(fps), this, patchRedirect, false, 11600).isSupported) {
            return
        }
        val displayMessage =
            "${getEnvStatus()}" + "${getLeakCanaryStatus()}" + "${getMemoryStatus()}" + "${formatFps(fps)}" + "${getCpuStatus()}"
        val floatView = this.overlayView
        if (floatView != null) {
            floatView.setContent(displayMessage)
        }
    }

    private fun setupMonitor() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11604).isSupported) {
            return
        }
        if (!ChannelUtil.isDebugEnable(this.activity)) {
            return
        }
        val context = NCAppContext.getAppContext()
        if (!ChannelUtil.checkChannel(context, "automation")) {
            // Restarts the tracer every second so each callback reports a fresh sample
            this.handler = object : Handler(Looper.getMainLooper()) {
                public override fun handleMessage(msg: Message) {
                    if (PatchProxy.proxy(arrayOf<Any?>(msg), this, patchRedirect, false, 11597).isSupported) {
                        return
                    }
                    if (msg.what == 1102) {
                        val fpsTracer = this@ScenePerfMonitor.fpsTracer
                        if (fpsTracer != null) {
                            fpsTracer.stop()
                            fpsTracer.start()
                            sendEmptyMessageDelayed(1102, 1000L)
                        }
                    }
                }
            }
            this.fpsTracer = FpsTracer("scene_fps_monitor_debug")
            val uiCheckFloatView = UiCheckFloatView(this.activity)
            this.overlayView = uiCheckFloatView
            // The overlay is attached only when the decor view is a FrameLayout; the first child
            // whose id is monitor_layout_id is removed before the new view is added, and the
            // search stops at that match.
            val topLayout = this.activity.window.decorView
            if (topLayout is FrameLayout) {
                val frameLayout = topLayout
                var oldOverlay: View? = null
                for (i in 0 until frameLayout.childCount) {
                    val childAt = frameLayout.getChildAt(i)
                    if (childAt.id == R.id.monitor_layout_id) {
                        oldOverlay = frameLayout.getChildAt(i)
                        break
                    }
                }
                if (oldOverlay != null) {
                    frameLayout.removeView(oldOverlay)
                }
                topLayout.addView(uiCheckFloatView)
            }
        }
    }

    /**
     * The callback is cleared before stopping, so late FPS results no longer reach updateOverlay;
     * removing message 1102 ends the restart loop, while the overlay view stays attached.
     */
    fun stop() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11607).isSupported) {
            return
        }
        val fpsTracer = this.fpsTracer
        if (fpsTracer != null) {
            fpsTracer.setIFPSCallBack(null)
            fpsTracer.stop()
        }
        val handler = this.handler
        if (handler != null) {
            handler.removeMessages(1102)
        }
    }

    /**
     * Returns the text stored by an earlier background run and submits a new one, so the first
     * call yields an empty string and each value lags one refresh behind.
     */
    private fun getMemoryStatus(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11598)
        if (result.isSupported) {
            return result.result as String
        }
        HExecutors.io().submit("mem-status") {
            if (PatchProxy.proxy(arrayOfNulls(0), this@ScenePerfMonitor, patchRedirect, false, 11596).isSupported) {
                return@submit
            }
            val pss = if (Build.VERSION.SDK_INT >= 23) {
                val info = Debug.MemoryInfo()
                Debug.getMemoryInfo(info)
                // total-pss is read in kilobytes, and shifting right by 10 divides by 1024, so
                // 524288 KB becomes 512, the same unit as largeMemoryClass. Below API 23 the
                // figure is 0.
                info.getMemoryStat("summary.total-pss").toInt() shr 10
            } else {
                0
            }
            val manager = NCAppContext.getAppContext().getSystemService("activity") as ActivityManager
            this@ScenePerfMonitor.memStatus =
                String.format("\nMEM:\n%d/%d", pss, manager.largeMemoryClass)
        }
        return this.memStatus ?: ""
    }

    /**
     * Checks hasEnv(4), then 1, then 2, and returns the first match, so only one label appears
     * even when several are set; with none it returns ENV:0.
     */
    private fun getEnvStatus(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11602)
        if (result.isSupported) {
            return result.result as String
        }
        if (BoeInterceptor.hasEnv(4)) {
            return "TRAFFIC:1"
        }
        if (BoeInterceptor.hasEnv(1)) {
            return "BOE:1"
        }
        return if (BoeInterceptor.hasEnv(2)) "PPE:1" else "ENV:0"
    }

    private fun getLeakCanaryStatus(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11605)
        if (result.isSupported) {
            return result.result as String
        }
        val enabled = DebugPanelSharedPs.isLeakCanaryEnabled
        return String.format("\nLK:%s", if (enabled) "1" else "0")
    }

    private fun formatFps(fps: Double): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(fps), this, patchRedirect, false, 11606)
        if (result.isSupported) {
            return result.result as String
        }
        // The pattern ".00" keeps two decimals and drops a leading zero, so 59.8 prints as 59.80
        // and 0.5 as .50.
        return "\nFPS:" + DecimalFormat(".00").format(fps)
    }

    /**
     * Follows the same one-refresh lag as memory. The sample blocks its IO thread for 360 ms
     * between the two pairs of readings.
     */
    private fun getCpuStatus(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11603)
        if (result.isSupported) {
            return result.result as String
        }
        HExecutors.io().submit("cpu-status") {
            var f = 0.0f
            if (PatchProxy.proxy(arrayOfNulls(0), this@ScenePerfMonitor, patchRedirect, false, 11595).isSupported) {
                return@submit
            }
            try {
                val totalCpuTimeStart = CommonMonitorUtil.getTotalCPUTime()
                val appCpuTimeStart = CommonMonitorUtil.getAppCPUTime()
                try {
                    Thread.sleep(360L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val totalCpuTimeEnd = CommonMonitorUtil.getTotalCPUTime()
                val appCpuTimeEnd = CommonMonitorUtil.getAppCPUTime()
                // A zero reading, or a total delta under 0.01, clears cpuStatus so the overlay
                // leaves CPU out instead of dividing by almost nothing.
                if (totalCpuTimeStart.toDouble() < 0.001 ||
                    totalCpuTimeEnd.toDouble() < 0.001 ||
                    (totalCpuTimeEnd - totalCpuTimeStart).toDouble() < 0.01
                ) {
                    this@ScenePerfMonitor.cpuStatus = null
                    return@submit
                }
                // This is the app's share of all CPU time in the window. An app delta of 36 over a
                // total delta of 360 gives 10.00%, and a negative result shows as .00%. Any
                // exception here leaves the previous cpuStatus unchanged.
                val cpu =
                    ((appCpuTimeEnd - appCpuTimeStart) * 1.0 * 100.0 / (totalCpuTimeEnd - totalCpuTimeStart)).toFloat()
                if (cpu >= 0.0f) {
                    f = cpu
                }
                this@ScenePerfMonitor.cpuStatus = "\nCPU:" + DecimalFormat(".00").format(f) + "%"
            } catch (th: Exception) {
            }
        }
        return this.cpuStatus ?: ""
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
