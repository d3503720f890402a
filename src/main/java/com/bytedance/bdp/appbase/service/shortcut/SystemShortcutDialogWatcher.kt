/*
 * Infers whether a system dialog covered the target activity shortly after watching began, using
 * only lifecycle callbacks. startWatch records the start time and a main-looper handler. A pause
 * of the target within sDuration ms schedules onShow after sCallbackDelay ms, and a resume before
 * then cancels it. Once onShow has run, a later resume of the target reports onHide. stopWatch
 * unregisters the callbacks and drops the pending show, the target and the listener.
 */
package com.bytedance.bdp.appbase.service.shortcut

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.bytedance.bdp.appbase.base.bdptask.BdpHandler

class SystemShortcutDialogWatcher : Application.ActivityLifecycleCallbacks {

    /**
     * 监听的目标 Activity
     */
    private var mTarget: Activity? = null

    /**
     * 系统 Dialog 弹出后出现 Pause 的最长时间
     */
    private val sDuration = 500

    /**
     * Pause 后到收到回调最少时间
     */
    private val sCallbackDelay = 150L

    private var mShowCallback: Runnable? = null
    private var mHandler: Handler? = null
    /**
     * 系统弹窗是否真实显示
     */
    private var mRealShow = false

    private var mStartTime = 0L

    /**
     * 监听程序状态的回调
     */
    private var mListener: OnDialogStateChangedListener? = null


    /**
     * 设置监听的目标 Activity。
     */
    fun setTargetActivity(activity: Activity?) {
        this.mTarget = activity
    }

    /**
     * 开始监听程序前后台情况
     */
    fun startWatch(application: Application,
                   listener: OnDialogStateChangedListener) {
        this.mListener = listener
        application.registerActivityLifecycleCallbacks(this)
        // Elapsed realtime keeps the 500 ms window unaffected by wall-clock changes.
        mStartTime = SystemClock.elapsedRealtime()
        mHandler = BdpHandler(Looper.getMainLooper())
    }

    /**
     * 停止监听，务必调用。
     */
    fun stopWatch(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        mShowCallback?.let {
            mHandler?.removeCallbacks(it)
        }
        this.mTarget = null
        this.mListener = null
    }

    override fun onActivityPaused(activity: Activity) {
        // For example, a pause 300 ms after startWatch posts the show for 150 ms later, while a
        // pause at 600 ms is ignored.
        if (activity == mTarget && SystemClock.elapsedRealtime() - mStartTime < sDuration) {
            mShowCallback = Runnable {
                mShowCallback = null
                mRealShow = true
                mListener?.onShow()
            }
            mHandler?.postDelayed(mShowCallback!!, sCallbackDelay)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Cancelling the pending show means a resume within 150 ms of the pause never reaches the
        // listener.
        if (mShowCallback != null) {
            mHandler?.removeCallbacks(mShowCallback!!)
        } else if (activity === mTarget && mRealShow) {
            mListener?.onHide()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    interface OnDialogStateChangedListener {
        fun onShow()
        fun onHide()
    }

}
