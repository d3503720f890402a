/*
 * Gives a mini-app access to device features on Android: code scanning through the host router,
 * window brightness, music-stream volume and keep-screen-on. Window and view changes are posted to
 * the main thread with BdpPool.runOnMain, while the getters read state directly on the caller's
 * thread. The maximum brightness, the maximum music volume and the AudioManager are each computed
 * lazily on first use and then reused. The volume methods convert between a 0..1 fraction and the
 * stream's integer steps. A nested manager handles keep-screen-on, using the activity window for
 * games and the mini-app view for everything else.
 */
package com.tt.miniapp.business.device

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.math.MathUtils
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.appbase.service.protocol.device.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.device.manager.IScreenManager
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpScanCodeCallback
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapphost.AppBrandLogger

class DeviceServiceImpl(appContext: MiniAppContext) : DeviceService(appContext) {
    /**
     * Looks up the platform's maximum-brightness integer resource by name. If the id resolves to 0
     * (not found) or the lookup throws, it falls back to 255. getScreenBrightness uses this value
     * to turn the raw SCREEN_BRIGHTNESS setting into a 0..1 fraction.
     */
    private val maxScreenBrightness: Lazy<Int> = lazy {
            val maxBrightnessResourceName = "config_screenBrightnessSettingMaximum"
            try {
                val resource = Resources.getSystem()
                val maxBrightnessResId = resource.getIdentifier(
                    maxBrightnessResourceName,
                    "integer", "android"
                )
                if (maxBrightnessResId == 0) {
                    DEFAULT_MAX_SCREEN_BRIGHTNESS
                } else {
                    resource.getInteger(maxBrightnessResId)
                }
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, "Can't get max brightness.")
                DEFAULT_MAX_SCREEN_BRIGHTNESS
            }
        }

    /**
     * This is null whenever no AudioManager is available. A null result is cached like any other
     * value, so it is never looked up again.
     */
    private val maxMusicVolumeLazy: Lazy<Int?> = lazy { audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }

    /**
     * Resolved from the fragment activity on first access. If there is no activity at that moment,
     * the cached value stays null for the life of this service.
     */
    private val audioManagerLazy: Lazy<AudioManager?>  = lazy {
            appContext.getFragmentActivity()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }


    private fun getMaxScreenBrightness(): Int {
        return maxScreenBrightness.value
    }

    private fun getMaxMusicStreamVolume(): Int? {
        return maxMusicVolumeLazy.value
    }

    /**
     * These are declared after the lazy blocks that read them, which works because those blocks
     * only run after construction has finished.
     */
    val DEFAULT_MAX_SCREEN_BRIGHTNESS = 255
    private val TAG = "DeviceServiceImpl"

    val audioManager:AudioManager?
        get() = audioManagerLazy.value

    /**
     * The scanner is opened on the main thread and needs a current activity. An empty result
     * string counts as a cancel, and so does any failure. A report of no support is forwarded as
     * onNotSupport.
     */
    override fun scanCode(scanCodeResultListener: DeviceService.ScanCodeResultListener) {
        val activityManager = BdpManager.getInst().getService(BdpRouterService::class.java)
        BdpPool.runOnMain {
            activityManager.openScanCode(appContext.currentActivity!!,
                object : BdpScanCodeCallback {
                    override fun onSuccess(s: String, codeType: String) {
                        if (TextUtils.isEmpty(s)) {
                            scanCodeResultListener.onScanCancel()
                        } else {
                            scanCodeResultListener.onScanSuccess(s, codeType)
                        }
                    }

                    override fun onFail(s: String) {
                        scanCodeResultListener.onScanCancel()
                    }

                    override fun isSupport(support: Boolean) {
                        if (!support) {
                            scanCodeResultListener.onNotSupport()
                        }
                    }
                })
        }
    }

    /**
     * Assigning the attributes back to the window is what makes the new brightness take effect. If
     * there is no activity or window, the callback reports a failure instead.
     */
    override fun setScreenBrightness(value: Float, callback: ResultCallback) {
        BdpPool.runOnMain {
            val activity = appContext.currentActivity
            val window = activity?.window
            val layoutParams = window?.attributes
            if (layoutParams != null) {
                layoutParams.screenBrightness = value
                window!!.attributes = layoutParams
                callback.onSucceed()
            } else {
                callback.onFailed("Can't get current window.")
            }
        }
    }

    /**
     * If there is no activity, this returns null. Example: window brightness -1, system setting
     * 128, maximum 255, so the result is 128/255 ≈ 0.502. If the setting is missing, the result is
     * 1.
     */
    override fun getScreenBrightness(): Float? {
        val activity = appContext.currentActivity
        var brightness = activity?.window?.attributes?.screenBrightness
        // A negative window brightness means the system setting applies
        if (brightness != null && brightness < 0) {
            try {
                brightness =
                    Settings.System.getInt(appContext.applicationContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / (getMaxScreenBrightness() * 1.0f)
            } catch (e: Settings.SettingNotFoundException) {
                brightness = 1f
            }

        }
        return brightness
    }

    override fun setSystemVolume(volume: Float): BaseOperateResult {
        return try {
            if (audioManager != null && getMaxMusicStreamVolume() != null) {
                // The fraction is clamped to 0..1 and then truncated to a whole step. Example: 0.5
                // × 15 = 7.5, which becomes step 7, and an input of 1.3 becomes 15. The flag value
                // 0 means no volume UI is shown.
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, (MathUtils.clamp(volume, 0f, 1f) * getMaxMusicStreamVolume()!!).toInt(), 0)
                BaseOperateResult.createOK()
            } else {
                BaseOperateResult.createInternalError("Failed to get audio manager system service.")
            }
        } catch (e: Exception) {
            BaseOperateResult.createNativeException(e)
        }

    }

    override fun getSystemVolume(): DataFetchResult<Float> {
        return if (audioManager != null && getMaxMusicStreamVolume() != null) {
            // Multiplying by 1f forces float division. Example: step 7 of 15 gives about 0.467.
            DataFetchResult.createOK(MathUtils.clamp(1f * audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC) / getMaxMusicStreamVolume()!!, 0f, 1f))
        } else DataFetchResult.createInternalError("Failed to get audio manager system service.")
    }

    override fun getScreenManager(): IScreenManager {
        return screenManager
    }

    /**
     * A missing activity in a game is reported synchronously, before anything is posted to the
     * main thread.
     */
    private class ScreenManagerImpl(private val impl: DeviceServiceImpl, private val context: MiniAppContext) : IScreenManager {
        override fun setKeepScreenOnState(keepScreenOn: Boolean, simpleOperateListener: SimpleOperateListener) {
            if (context.appInfo.isGame()) {
                val activity = impl.appContext.currentActivity
                if (activity == null) {
                    simpleOperateListener.onCompleted(BaseOperateResult.createInternalError("activity is null"))
                    return
                }
                BdpPool.runOnMain {
                    if (keepScreenOn) {
                        activity!!.window
                            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    simpleOperateListener.onCompleted(BaseOperateResult.createOK())
                }

                return
            }

            BdpPool.runOnMain {
                impl.appContext.getService(MiniAppViewService::class.java).miniAppView.setKeepScreenOn(keepScreenOn)
                simpleOperateListener.onCompleted(BaseOperateResult.createOK())
            }

        }

    }

    override fun onDestroy() {

    }
    /**
     * This is declared after the other members, so getScreenManager returns null if it is called
     * during construction.
     */
    private val screenManager: IScreenManager = ScreenManagerImpl(this, appContext)


}
