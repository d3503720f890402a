/*
 * Hosts a mini app inside a FrameLayout. loadMiniApp first tears down any running instance, then
 * asks the platform service to open a schema. The launch callback stores the new instance and
 * starts and resumes it. Back, resume, pause and destroy are passed on to the stored instance, and
 * each does nothing while that field is null, before launch finishes or after the app ends. Launch
 * errors and app exits both go to the optional finish listener.
 */
package com.bytedance.bdp.app.miniapp.container.viewmode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.core.AbsBdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.IBdpAppInstance
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.platform.BdpPlatformService

/**
 * 标准对外使用小程序类
 */
class SimpleMiniAppViewWrapper(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    @JvmField
    var mCurrentAppInstance: IBdpAppInstance? = null
    @JvmField
    var mFinishListener: OnAppFinishListener? = null

    fun loadMiniApp(schema: String, startUpParam: BdpStartUpParam) {
        // The previous instance and its views are dropped first, so only the newly opened app is
        // tracked.
        mCurrentAppInstance?.let {
            it.onDestroy()
            mCurrentAppInstance = null
            removeAllViews()
        }

        val bdpPlatformService = BdpManager.getInst().getService(BdpPlatformService::class.java)
        bdpPlatformService.open(
                schema,
                startUpParam,
                object : AbsBdpAppStatusListener() {
                    override fun onAppError(error: BdpError?) {
                        BdpLogger.e(TAG, "appstarterror", error.toString())
                        // A launch error reaches the same listener as a normal exit, so a host
                        // that finishes on exit also closes on failure.
                        mFinishListener?.onAppFinish()
                    }

                    override fun onLaunchFinish(instance: IBdpAppInstance) {
                        super.onLaunchFinish(instance)
                        // The wrapper learns of the instance only here, so calls made before
                        // launch finishes reach nothing.
                        mCurrentAppInstance = instance
                        instance.onStart()
                        instance.onResume()
                    }

                    override fun onAppFinish(exitType: Int) {
                        super.onAppFinish(exitType)
                        mFinishListener?.onAppFinish()
                        mCurrentAppInstance = null
                    }
                }
        )
    }

    fun onBackPressed(): Boolean {
        // With no instance this returns false, which leaves the caller to handle back itself.
        return mCurrentAppInstance?.onBackPressed() ?: false
    }

    fun onResume() {
        mCurrentAppInstance?.onResume()
    }

    fun onPause() {
        mCurrentAppInstance?.onPause()
    }

    fun onDestroy() {
        mCurrentAppInstance?.onDestroy()
        // With the listener cleared, a later finish or error callback no longer reaches the host.
        mFinishListener = null
    }

    fun setAppFinishListener(listener: OnAppFinishListener) {
        mFinishListener = listener
    }

    interface OnAppFinishListener {
        fun onAppFinish()
    }


    companion object {
        private const val TAG = "SimpleMiniAppViewWrappe"
    }

}
