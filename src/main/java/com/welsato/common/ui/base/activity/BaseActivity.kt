/*
 * Base activity that fixes the order subclasses set up in (content view, initData, initViews,
 * fetchData) and forwards create, resume and pause to TeaAgent while useTeaAgent is true. It
 * counts started activities in the shared sStartNum, so the first start and the last stop notify
 * AppStateMonitor's state listener. When a subclass enables it and ChannelUtil.isDebugEnable
 * allows it, an FpsTracer starts on each decor-view layout and stops once the current thread's
 * message queue goes idle. The tracer is also started in onResume and stopped in onPause. Every
 * override first hands the call to PatchProxy and skips its own body when the proxy reports it
 * supported.
 */
package com.welsato.common.ui.base.activity

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.ChannelUtil
import com.welsato.common.fragment.FragmentActions
import com.welsato.common.ui.utils.ToastUtils2
import com.ss.android.common.app.AppStateMonitor
import com.ss.android.common.applog.TeaAgent

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Only initFPSTracer creates this, so it stays null unless tracing is enabled, and onDestroy
     * clears it again. Every use is null-guarded.
     */
    @JvmField
    var fpsTracer: FpsTracer? = null
    /**
     * A subclass overrides this with false to skip all TeaAgent calls in onCreate, onResume and
     * onPause.
     */
    open val useTeaAgent = true

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // number of started activities, used to detect the app going to background / foreground
        @JvmStatic
        var sStartNum: Int = 0
            get() {
                // The counter's getter and setter also go through PatchProxy. When the setter is
                // supported, the new value is not stored.
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2746)
                if (result.isSupported) {
                    return result.result as Int
                }
                return field
            }
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 2745).isSupported) {
                    return
                }
                field = value
            }
    }

    /**
     * Each layout pass restarts the tracer and queues idleHandler, so frames are measured from a
     * layout until the queue next runs out of work.
     */
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (PatchProxy.proxy(arrayOf(v, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)), this, changeQuickRedirect, false, 2748).isSupported) {
                return
            }
            fpsTracer?.start()
            Looper.myQueue().addIdleHandler(idleHandler)
        }
    }
    @JvmField
    val idleHandler = object : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2747)
            if (result.isSupported) {
                return result.result as Boolean
            }
            fpsTracer?.stop()
            // Returning false makes the queue drop this handler after one call, so each layout
            // registers it again.
            return false
        }
    }


    abstract fun getLayoutId(): Int
    abstract fun initViews()

    open fun initData() {

    }

    open fun fetchData() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 2751).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        if (useTeaAgent) {
            TeaAgent.onActivityCreate(this)
        }

        val layoutId: Int = getLayoutId()
        // Both -1 and 0 skip setContentView, so a subclass returning either one must set its own
        // content.
        if (layoutId != -1 && layoutId != 0) {
            setContentView(layoutId)
        }
        // initData runs before initViews, and fetchData runs last, once views exist.
        initData()
        initViews()
        fetchData()

        initFPSTracer()
    }

    open fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 2755).isSupported) {
            return
        }
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        ToastUtils2.show(this as Context, msg)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2752).isSupported) {
            return
        }
        super.onStart()
        // The listener is told only when the count is 0. onStart passes false as the first
        // argument and onStop passes true.
        if (sStartNum == 0) {
            val listener = AppStateMonitor.getStateListener()
            listener?.onStateChanged(false, false)
        }
        // Example: when A opens B, B.onStart raises the count from 1 to 2 before A.onStop lowers
        // it to 1, so no event fires. Leaving B with nothing else started takes the count from 1
        // to 0 and reports once.
        sStartNum++
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2753).isSupported) {
            return
        }
        super.onResume()
        if (useTeaAgent) {
            TeaAgent.onResume(this)
            TeaAgent.activeUser(this)
        }

        fpsTracer?.start()
    }

    public override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2759).isSupported) {
            return
        }
        super.onPause()
        if (useTeaAgent) {
            TeaAgent.onPause(this)
        }

        // The tracer stops while paused and onResume starts it again.
        if (fpsTracer != null) {
            fpsTracer?.stop()
        }
    }

    public override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2749).isSupported) {
            return
        }
        super.onStop()
        sStartNum--
        if (sStartNum == 0) {
            val listener = AppStateMonitor.getStateListener()
            listener?.onStateChanged(true, false)
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2756).isSupported) {
            return
        }
        // This runs before super.onBackPressed hands the back event on.
        FragmentActions.noteStateNotSavedFor(this, true)
        super.onBackPressed()
    }

    public override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2758).isSupported) {
            return
        }
        super.onDestroy()
        // Listeners are attached only when fpsTracer was created, so cleanup runs only then. Any
        // exception during removal is swallowed and fpsTracer then stays set.
        if (fpsTracer != null) {
            try {
                window.decorView.removeOnLayoutChangeListener(layoutChangeListener)
                Looper.myQueue().removeIdleHandler(idleHandler)
                fpsTracer = null
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The default is false. Even when overridden to true, tracing also requires
     * ChannelUtil.isDebugEnable.
     */
    open fun isFPSTracerEnable(): Boolean {
        return false
    }

    private fun initFPSTracer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2757).isSupported) {
            return
        }
        if (isFPSTracerEnable() && ChannelUtil.isDebugEnable(this as Context?)) {
            fpsTracer = FpsTracer(javaClass.simpleName)
            window.decorView.addOnLayoutChangeListener(layoutChangeListener)
        }
    }
}
