/*
 * Supplies a mini app's device information (device id, screen metrics, device score, battery,
 * Wi-Fi signal and language) through one RealtimeDeviceInfo object returned by
 * getRealtimeDeviceInfo. Battery and Wi-Fi values are cached in volatile fields. onAppCreate
 * registers two broadcast receivers and fills those caches once in a background task, the
 * receivers refresh them on each matching broadcast, and onDestroy unregisters the receivers. The
 * device score is computed once, on first use. Screen info is rebuilt on every call by
 * getViewInfo, which turns pixel sizes into sizes divided by the pixel ratio and adjusts them for
 * floating windows, tab bar, navigation bar and game mode.
 */
package com.tt.miniapp.business.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View

import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.language.LocaleManager
import com.bytedance.bdp.appbase.base.utils.NetInfoUtil
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.appbase.service.protocol.device.RealtimeDeviceInfo
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.serviceapi.defaults.BdpAndroidComponentService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.util.AppTypeUtil
import com.tt.miniapp.util.PageUtil
import com.tt.miniapp.util.SystemInfoUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2

import kotlin.math.ceil

/**
 * @Description: 设备信息Service实现
 */
class TmaDeviceInfoServiceImpl(mAppContext: MiniAppContext) : DeviceInfoService(mAppContext) {
    companion object {
        private const val TAG = "TmaDeviceInfoServiceImpl"
    }

    val mAppContext: MiniAppContext = mAppContext

    /**
     * Computed on the first getDeviceScore call and reused afterwards; lazy's default synchronized
     * mode gives concurrent first callers the same instance.
     */
    val mCacheDeviceScore: RealtimeDeviceInfo.DeviceScore by lazy {
        SystemInfoUtil.getDeviceScore(mAppContext.applicationContext)
    }

    @JvmField
    @Volatile
    var mCacheBattery: Int = 0

    /**
     * Same rules as mCacheBattery: 0 until the first background read, then refreshed by
     * WifiStateReceiver.
     */
    @JvmField
    @Volatile
    var mCacheWifiSignal: Int = 0

    private val mBatteryStateReceiver = BatteryStateReceiver()
    private val mWifiStateReceiver = WifiStateReceiver()

    override fun onAppCreate() {
        // A registration failure is only logged, so the caches are still filled once below but are
        // never refreshed by broadcasts.
        try {
            BdpManager.getInst().getService(BdpAndroidComponentService::class.java).run {
                this.registerReceiver(mAppContext.applicationContext, mBatteryStateReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                this.registerReceiver(mAppContext.applicationContext, mWifiStateReceiver, IntentFilter().apply {
                    addAction("android.net.wifi.RSSI_CHANGED")
                    addAction("android.net.wifi.WIFI_STATE_CHANGED")
                })
            }
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, e)
        }

        // Fills both caches once at startup, because a receiver may not deliver until the next
        // state change.
        BdpPool.runOnAsyncIfMain {
            mCacheBattery = DevicesUtil.getCurrentBattery(mAppContext.applicationContext)
            mCacheWifiSignal = NetInfoUtil.getWifiSignal(mAppContext.applicationContext)
        }
    }

    /**
     * Unregisters both receivers from onAppCreate so they stop writing the caches once the app is
     * destroyed.
     */
    override fun onDestroy() {
        BdpManager.getInst().getService(BdpAndroidComponentService::class.java).run {
            this.unregisterReceiver(mAppContext.applicationContext, mBatteryStateReceiver)
            this.unregisterReceiver(mAppContext.applicationContext, mWifiStateReceiver)
        }
    }

    /**
     * Battery and Wi-Fi getters return cached values that may lag the device, while getScreenInfo
     * recomputes everything through getViewInfo on each call.
     */
    private val realtimeDeviceInfo = object : RealtimeDeviceInfo() {
        override fun getDeviceId(): String {
            return BdpAppInfoUtil.getInstance().deviceId
        }

        override fun getScreenInfo(): ScreenInfo {
            return getViewInfo()
        }

        override fun getDeviceScore(): DeviceScore {
            return mCacheDeviceScore
        }

        override fun getBattery(): Int {
            return mCacheBattery
        }

        override fun getWifiSignal(): Int {
            return mCacheWifiSignal
        }

        // Returns "zh_CN" for a locale with language zh and country CN, just "en" when the country
        // is empty, and null when no locale is available.
        override fun getLanguage(): String? {
            return LocaleManager.getInst().getCurrentLocale(appContext.applicationContext)
                ?.run {
                    val prefix = if (TextUtils.isEmpty(country)) {
                        language
                    } else {
                        "${language}_$country"
                    }

                    prefix
                }
        }
    }

    override fun getRealtimeDeviceInfo(): RealtimeDeviceInfo {
        return realtimeDeviceInfo
    }

    fun getViewInfo(): RealtimeDeviceInfo.ScreenInfo {
        val applicationContext = appContext.applicationContext
        val service = appContext.getService(MiniAppViewService::class.java)
        val showingRate = DevicesUtil.getPixelRadio(applicationContext)
        var windowWidth = service.miniAppView.measuredWidth
        var windowHeight = service.miniAppView.measuredHeight

        var statusService = mAppContext.getService(MiniAppStatusService::class.java)
        var currentActivity = statusService.currentActivity
        var swapped = false

        // In floating state the activity's content view is measured instead of the mini app view;
        // if that view is missing, both sides become 0 and the screen-size fallback below takes
        // over.
        if (currentActivity != null && statusService.isFloatState) {
            val contentView = currentActivity.findViewById<View>(android.R.id.content)
            if (contentView != null) {
                windowWidth = Math.ceil(contentView.width / showingRate.toDouble()).toInt()
                windowHeight = Math.ceil(contentView.height / showingRate.toDouble()).toInt()
            } else {
                windowWidth = 0
                windowHeight = 0
            }
        } else if (windowHeight != 0 && windowHeight != 0) {
            // Divides measured pixels by the pixel ratio and rounds up, e.g. 1081 px at ratio 3.0
            // gives ceil(360.33) = 361.
            windowWidth = Math.ceil(windowWidth / showingRate.toDouble()).toInt()
            windowHeight = Math.ceil(windowHeight / showingRate.toDouble()).toInt()
        } else {
            windowWidth = 0
            windowHeight = 0
        }

        // A zero side from any branch above, such as a view not yet laid out, replaces both sides
        // with the full screen size.
        if (windowWidth == 0 || windowHeight == 0) {
            // 未取到视图宽高 直接使用窗口宽高(从Screen获取 不考虑多余状态栏等其他)
            windowWidth = Math.ceil(DevicesUtil.getScreenWidth(applicationContext) / showingRate.toDouble()).toInt()
            windowHeight = Math.ceil(DevicesUtil.getScreenHight(applicationContext) / showingRate.toDouble()).toInt()
        }

        // When the view has no current page yet, the launch start page is used so tab bar
        // detection still works.
        val pageUrl = service.viewWindowRoot.currentPagePath
        var pagePath = pageUrl
        if (TextUtils.isEmpty(pagePath)) {
            pagePath = appContext.getService(LaunchScheduler::class.java).realStartPage
        }

        // windowHeightNavBarReduced表示当前小程序页面的实际高度
        // TODO: 搞清楚android是否要减去导航栏高度
        var windowHeightNavBarReduced = windowHeight

        if (!TextUtils.isEmpty(pagePath)) {
            // 减去tabbar高度
            if (PageUtil.isTabBarPage(pagePath, appContext.getService(AppConfigManager::class.java).appConfig)) {
                // Tab bar pages lose a fixed 50 units; e.g. a height of 780 becomes 730, and a 126
                // px navigation bar at ratio 3 then takes a further 42 at the next step, giving
                // 688.
                windowHeightNavBarReduced -= 50
            }

            if (!TextUtils.equals("custom", AppTypeUtil.getAppType(appContext))) {
                // Skipped for apps whose type is "custom"; the division result is truncated, not
                // rounded up.
                windowHeightNavBarReduced -= (AnimationUtils2.getNavigationBarHeight(applicationContext, false).toDouble() / DevicesUtil.getPixelRadio(applicationContext)).toInt()
            }
        }

        var realFontSizeSetting = DevicesUtil.getFontSize(applicationContext).toFloat()

        // Game mode overrides the sizes with the physical screen size, drops the tab bar and
        // navigation bar reductions and fixes the font size at 12.
        if (appContext.appInfo.schemeInfo?.isGame == true) {
            // 游戏模式 拿到物理实际宽高
            val fullSize = SystemInfoUtil.getScreenSize(mAppContext)
            swapped = fullSize.isSwapped
            windowWidth = Math.ceil(fullSize.width / showingRate.toDouble()).toInt()
            windowHeight = Math.ceil(fullSize.height / showingRate.toDouble()).toInt()

            val launchConfig = appContext.getService(MiniAppStatusService::class.java).miniAppLaunchConfig
            if (launchConfig.isLaunchWithFloatStyle()) {
                val miniAppContainerView = appContext.getService(MiniAppStatusService::class.java).miniAppContainerView
                if (miniAppContainerView != null) {
                    // Container width is put into height and container height into width; the swap
                    // below undoes this when the screen is not swapped. E.g. a 1080x1920 px
                    // container at ratio 3 gives height 360 and width 640, and then width 360 and
                    // height 640 if not swapped.
                    windowHeight = ceil(miniAppContainerView.viewWidth / showingRate).toInt()
                    windowWidth = ceil(miniAppContainerView.viewHeight / showingRate).toInt()
                    if (!fullSize.isSwapped) {
                        // Swaps the two values: also takes the old windowHeight, sets windowHeight
                        // to windowWidth, then assigns the old height to windowWidth.
                        windowWidth = windowHeight.also { windowHeight = windowWidth }
                    }
                }
            }

            // Game mode reports the full window height as the usable page height.
            windowHeightNavBarReduced = windowHeight
            realFontSizeSetting = 12F
        }

        // The status bar height is converted with px2dp rather than divided by the pixel ratio
        // like the other sizes.
        val statusBarHeight = DevicesUtil.getStatusBarHeight(applicationContext)
        val statusBarHeightDp = AnimationUtils2.px2dp(applicationContext, statusBarHeight)
        val safeArea = SystemInfoUtil.constructViewSafeArea(mAppContext, windowWidth, windowHeight, swapped)

        // The window width is passed twice, and the second size pair carries the reduced page
        // height.
        return RealtimeDeviceInfo.ScreenInfo(windowWidth, windowHeight, windowWidth, windowHeightNavBarReduced, statusBarHeightDp, safeArea,
                DevicesUtil.getPixelRadio(applicationContext), realFontSizeSetting)

    }

    /**
     * Ignores null intents and other actions, and reads the battery level through DevicesUtil on
     * each change rather than from the intent's extras.
     */
    private inner class BatteryStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null)
                return

            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                BdpPool.runOnAsyncIfMain {
                    mCacheBattery = DevicesUtil.getCurrentBattery(context.applicationContext)
                    AppBrandLogger.d(TAG, intent.action, mCacheBattery)
                }
            }
        }
    }

    private inner class WifiStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null)
                return

            // RSSI changes and Wi-Fi on/off changes both trigger a fresh signal read, which is
            // then logged.
            if ("android.net.wifi.RSSI_CHANGED" == intent.action
                || "android.net.wifi.WIFI_STATE_CHANGED" == intent.action) {
                BdpPool.runOnAsyncIfMain {
                    mCacheWifiSignal = NetInfoUtil.getWifiSignal(context.applicationContext)
                    AppBrandLogger.d(TAG, intent.action, mCacheWifiSignal)
                }
            }
        }

    }
}
