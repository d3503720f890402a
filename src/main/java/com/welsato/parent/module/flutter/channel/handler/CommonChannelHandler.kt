/*
 * Answers calls from the Flutter side through LocalSettingsApi, with each suspend method returning
 * a plain map, boolean or string. Device and app facts come from NCAppContext, Build and UIUtils.
 * The page-tracking methods find a page with findPager or findTrackPage, then read or merge that
 * page's LogParams. Callback-based services, such as upload, the user center and file saving, are
 * turned into coroutines with suspendCoroutine and resumed from their callback. Many methods act
 * on ActivityManager's current activity and fall back to false, null or a zero value when there is
 * none.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.lifecycle.LifecycleOwner

import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.share.HShare
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.BizConstants
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.init.LaunchTimer
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import com.welsato.parent.module.basebiz.util.VolumeUtil2
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.flutter.channel.LocalSettingsApi
import com.welsato.parent.module.flutter.commonability.ProgramStateDispatcher
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.flutter.core.PageStack
import com.welsato.parent.module.flutter.FlutterModule
import com.welsato.parent.module.flutter.inbox.InboxPayloadDispatcher
import com.welsato.parent.module.push.api.IPushService
import com.ss.android.common.applog.TeaAgent

import org.json.JSONObject

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state of its own, so every call reads fresh values from the singletons it queries.
 */
class CommonChannelHandler : LocalSettingsApi {

    /**
     * Reads the volume ratio through the current activity and widens it to Double; with no current
     * activity the result is 0.0.
     */
    override suspend fun getVolume(): Double {
        return ActivityManager.getInstance().currentActivity?.let {
            VolumeUtil2.getVolumeRatio(it).toDouble()
        } ?: 0.0
    }

    /**
     * Returns two nested maps, "device" and "app". Every size is converted from px to dp, so
     * Flutter gets the same unit for all of them; inset_bottom is a fixed 0.
     */
    override suspend fun getBaseConst(): Map<String, Any> {
        val context = NCAppContext.getAppContext()
        val theme = context.theme
        // Reads actionBarSize from the app theme. The TypedArray is recycled inside the let right
        // after its single read, and nav_bar_height becomes 0 when the theme is null.
        val typeValue =
            theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val navBarHeight = typeValue?.let {
            val height = UIUtils.px2dp(context, it.getDimension(0, 0f))
            typeValue.recycle()
            height
        } ?: 0
        // 自定义Density
        if (HSettings.commonSetting().openScreenAdaptation) {
            // Called before displayMetrics.density is read below, so any change it makes to the
            // application's metrics is what pixel_ratio reports.
            DensityHelper.setCustomDensity(null, NCAppContext.getApplication(), 375f)
        }

        val pixelRatio = context.resources.displayMetrics.density.toDouble()

        val device = hashMapOf(
            "os" to "Android",
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "model" to "${Build.BRAND} ${Build.MODEL}",
            "pixel_ratio" to pixelRatio,
            "screen_height" to UIUtils.px2dp(context, UIUtils.getRealScreenHeight(context).toFloat()),
            "screen_width" to UIUtils.px2dp(context, UIUtils.getWindowWidth(context).toFloat()),
            "inset_top" to UIUtils.px2dp(context, UIUtils.getStatusBarHeight(context).toFloat()),
            "inset_bottom" to 0,
            "nav_bar_height" to navBarHeight
        )
        val ncAppContext = NCAppContext.getInstance()
        // Sent as is even when empty, because the id may not exist yet early in the app's life;
        // the block below handles that case.
        var did: String = TeaAgent.getServerDeviceId()
        val isDebug = NCAppContext.getInstance().isDebug
        val app = hashMapOf(
            "env" to if (isDebug) "debug" else "release",
            "channel" to ncAppContext.channel,
            "short_version" to ncAppContext.version,
            "build_version" to ncAppContext.updateVersionCode.toString(),
            "device_id" to did,
            "is_boe" to BoeInterceptor.hasEnv(1),
            "is_ppe" to BoeInterceptor.hasEnv(2),
            "is_traffic" to BoeInterceptor.hasEnv(4),
            "is_first_launch" to LaunchTimer.isFirstLaunch(),
        )
        // did 为空时，获取到后通知刷新基础信息
        if (did.isNullOrEmpty()) {
            // A new listener is added on every call made while the id is empty. When the id
            // arrives it publishes base_info_update without the id itself, so Flutter has to call
            // getBaseConst again to read it.
            DeviceIdHelper.addDidListener(object : DeviceIdGetListener {
                override fun onDeviceIdGet(deviceId: String) {
                    HEventPool.publish(HEvent("base_info_update", null))
                }

            })
        }
        return hashMapOf("device" to device, "app" to app)
    }

    override suspend fun getLocation() = requestLocation()

    /**
     * Builds an ACTION_VIEW intent from key and starts it only if at least one activity resolves
     * it. Any exception thrown along the way, including one from parsing, is logged, and the
     * method then returns false.
     */
    override suspend fun openScheme(key: String?): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(key))
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            val currentActivity = ActivityManager.getInstance().currentActivity
            val packageManager = currentActivity?.packageManager
            val resolveInfo =
                if (currentActivity != null && packageManager != null) {
                    packageManager.queryIntentActivities(intent, 0)
                } else {
                    null
                }
            // An empty resolve list means no app handles the URI, so nothing is started and false
            // is returned.
            return if (currentActivity != null && resolveInfo != null && resolveInfo!!.size > 0) {
                currentActivity.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            HLogger.tag("module-flutter").e(e, "Parse schema fail!")
        }
        return false
    }

    /**
     * Returns true even when findPager finds no page and nothing is removed.
     */
    override suspend fun trackerPopPage(key: String): Boolean {
        findPager(key)?.pageStack?.removePage(key)
        return true
    }

    override suspend fun log(level: String?, tag: String?, message: String?) {
        // A message without level or tag is dropped. An unknown level is logged at verbose
        // level.
        if (level.isNullOrEmpty() || tag.isNullOrEmpty()) {
            return
        }
        // Reached only when tag is non-empty, so the tag lookup always gets a real name.
        val logTag = HLogger.tag(tag)

        when (level) {
            "debug" -> logTag.d(message)
            "info" -> logTag.i(message)
            "warn" -> logTag.w(message)
            "error" -> logTag.e(message)
            else -> logTag.v(message)
        }
    }

    /**
     * is_show is true only when a guide URL exists and the selected child has bound devices. The
     * schema is returned whatever is_show is.
     */
    override suspend fun getAutoLaunchGuide(): Map<String, Any> {
        return hashMapOf(
            "is_show" to (HSettings.autoLaunchSetting()
                .hasGuideUrl() && load(IEHAccountService::class.java).isSelectedChildBindDevices()),
            "schema" to HSettings.autoLaunchSetting().guideUrl
        )
    }

    /**
     * Does nothing when there is no current activity.
     */
    override suspend fun turnOnPushAuthority() {
        val currentActivity = ActivityManager.getInstance().currentActivity
        if(currentActivity != null) {
            load(IPushService::class.java).showPushAuthoritySettingFlutter(currentActivity)
        }
    }

    override suspend fun isPushAuthority(): Boolean {
        return load(IPushService::class.java).isNotificationPermissionAcquired(AppUtils.getApp())
    }

    /**
     * Uses the feedback upload client for type "feedback" and the tool client for any other type.
     * Resumes with the image URI on success, or with null on error or when no HFlutterActivity is
     * found.
     */
    override suspend fun uploadImage(path: String, type: String): String? =
        suspendCoroutine { continuation ->
            val uploadClient = if (type == "feedback") {
                HUpload.feedbackUploadClient()
            } else {
                HUpload.toolUploadClient()
            }
            val lifecycleOwner =
                ActivityManager.getInstance().activityList.findLast { it is HFlutterActivity } as? LifecycleOwner

            lifecycleOwner?.run {
                // A timeout after BizConstants.UPLOAD_TIMEOUT seconds arrives as an error in
                // onError, which resumes with null.
                uploadClient.uploadImageWithRxJava(path).timeout(
                        BizConstants.UPLOAD_TIMEOUT,
                        TimeUnit.SECONDS
                    ).ioMain()
                    .bindObservableLifeCycle(this).subscribe(object : HObserver<UploadResult>() {
                        override fun onNext(result: UploadResult) {
                            continuation.resume(result.info.mImageUri)
                        }

                        override fun onError(msg: String, e: Throwable) {
                            HLogger.tag("module-flutter").e(e, "CommonChannelHandler.uploadImage() onError + $msg")
                            continuation.resume(null)
                        }
                    })

            } ?: continuation.resume(null)
        }

    /**
     * Collects values into a fresh LogParams and merges them into the page's extras with
     * putAllIfNotExit. Returns false when no page or no pageInfo is found.
     */
    override suspend fun trackerCopyToNextPage(key: String?, arguments: List<Any>?): Boolean {
        val baseActivity = findPager(key) ?: return false
        val pageInfo = baseActivity.pageInfo ?: return false
        val addArguments: LogParams = LogParams.get()
        // With no argument list, all from-page extras are copied and then all page params, and
        // putAllWithReplace lets a page param overwrite a from-page value with the same key.
        if (arguments.isNullOrEmpty()) {
            baseActivity.fromPageInfo?.extras?.apply {
                addArguments.putAllWithReplace(this)
            }
            addArguments.putAllWithReplace(pageInfo.params)
        } else {
            // With an argument list, only String entries are used as keys and only non-null values
            // are copied. For example, arguments ["tab", 3] copies only "tab", and 3 is skipped.
            baseActivity.fromPageInfo?.extras?.all?.takeIf { it.isNotEmpty() }?.also {
                arguments.forEach { key ->
                    if (key is String) {
                        val value = it[key]
                        if (value != null) {
                            addArguments.put(key, value)
                        }
                    }
                }
            }
            pageInfo.params.all?.takeIf { it.isNotEmpty() }?.also { allParams ->
                arguments.forEach { key ->
                    if (key is String) {
                        val value = allParams[key]
                        if (value != null) {
                            addArguments.put(key, value)
                        }
                    }
                }
            }
        }
        pageInfo.extras.putAllIfNotExit(addArguments)
        return true
    }

    /**
     * "params" merges the from-page extras first and the current page params second, so a later
     * value replaces an earlier one. For example, from extras {a:1} and params {a:2,b:3} give
     * {a:2,b:3}. "nextPageParams" holds the current page's extras, which trackerCopyToNextPage
     * fills.
     */
    override suspend fun trackerGetParams(key: String?, arguments: List<Any>?): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        val previousResult = mutableMapOf<String, Any>()

        // When no page is found, both returned maps stay empty.
        val baseActivity = findPager(key)
        baseActivity?.apply {
            if (arguments.isNullOrEmpty()) {
                fromPageInfo?.extras?.all?.takeIf { it.isNotEmpty() }?.also {
                    result.putAll(it)
                }
                pageInfo?.params?.all?.takeIf { it.isNotEmpty() }?.also {
                    result.putAll(it)
                }
                pageInfo?.extras?.all?.takeIf { it.isNotEmpty() }?.also {
                    previousResult.putAll(it)
                }
            } else {
                fromPageInfo?.extras?.all?.takeIf { it.isNotEmpty() }?.also {
                    arguments.forEach { key ->
                        if (key is String) {
                            val value = it[key]
                            if (value != null) {
                                result[key] = value
                            }
                        }
                    }
                }
                pageInfo?.params?.all?.takeIf { it.isNotEmpty() }?.also {
                    arguments.forEach { key ->
                        if (key is String) {
                            val value = it[key]
                            if (value != null) {
                                result[key] = value
                            }
                        }
                    }
                }
                pageInfo?.extras?.all?.takeIf { it.isNotEmpty() }?.also {
                    arguments.forEach { key ->
                        if (key is String) {
                            val value = it[key]
                            if (value != null) {
                                previousResult[key] = value
                            }
                        }
                    }
                }
            }
        }
        return mutableMapOf<String, Any>(
            "params" to result,
            "nextPageParams" to previousResult
        )
    }

    /**
     * Null maps are replaced by empty ones before calling updateLogParams, and true is returned
     * even when no page is found.
     */
    override suspend fun trackerAddParams(
        key: String?,
        map: Map<String, Any>?,
        arguments: Map<String, Any>?
    ): Boolean {
        findPager(key)?.updateLogParams(map ?: mapOf<String, Any>(), arguments ?: mapOf<String, Any>())
        return true
    }

    /**
     * The state dispatcher is called before the module-wide event dispatch.
     */
    override suspend fun flutterNotification(type: String?, map: Map<String, Any>?) {
        ProgramStateDispatcher.dispatchProgramState(type, map)
        FlutterModule.dispatchEvent(type, map)
    }

    /**
     * A null or empty key means the top page; any other key is looked up as a page's unique id.
     */
    private fun findPager(key: String?) = if (key == null || key.isEmpty()) {
        PageStack.getTopPage()
    } else {
        PageStack.findPageByUniqueId(key)
    }

    /**
     * Returns false only when type or event is empty, and logs the event otherwise.
     */
    override suspend fun tracker(type: String?, event: String?, extJsonStr: String?): Boolean {

        if (type.isNullOrEmpty() || event.isNullOrEmpty()) return false
        val e = Event.create(event)
        var filled = false
        if (extJsonStr != null) {
            // Malformed JSON makes the JSONObject constructor throw, and that exception is not
            // caught here.
            val jsonObject = JSONObject(extJsonStr)
            val trackPage = findTrackPage(type, jsonObject, true)
            val pageInfo = trackPage?.pageInfo
            // The source page comes from the JSON's "from_page" when it resolves, and otherwise
            // from the tracked page's own fromPageInfo.
            val fromPageInfo = findTrackPage(type, jsonObject, false)?.pageInfo ?: trackPage?.fromPageInfo
            e.addParams(jsonObject)
            pageInfo?.apply { e.addPageInfo(this) }
            fromPageInfo?.apply { e.addFromPageInfo(this) }
            filled = true
        }
        // Without JSON, only page_event events get page information, taken from the top page;
        // events of other types are logged without page data.
        if (!filled && "page_event" == type) {
            val page = PageStack.getTopPage()
            page?.pageInfo?.apply { e.addPageInfo(this) }
            page?.fromPageInfo?.apply { e.addFromPageInfo(this) }
        }
        e.log()
        return true
    }

    private fun findTrackPage(
        type: String?,
        jsonObject: JSONObject,
        dealPage: Boolean
    ): PageTrackable? {
        // optString returns an empty string for a missing key, so a missing key and an empty key
        // are handled the same way.
        val pageKey = jsonObject.optString(if (dealPage) "page" else "from_page")
        var pageTrackable: PageTrackable? =
            if (pageKey.isNullOrEmpty()) null else PageStack2.findPage(
                pageKey
            )
        // PageStack2 is searched first, and PageStack.findTrack is searched only when that search
        // finds nothing.
        if (pageTrackable == null && !pageKey.isNullOrEmpty()) {
            pageTrackable = PageStack.findTrack(null, pageKey)
        }
        // Falls back to the top page only when looking up the page itself for a page_event, never
        // for the source page.
        return if (pageTrackable == null && dealPage && "page_event" == type) {
            PageStack.getTopPage()
        } else {
            pageTrackable
        }
    }

    override suspend fun hasFeedbackRedDot(): Boolean {
        return suspendCoroutine { continuation ->
            load(IUserCenterService::class.java).getFeedBackRedDot {
                continuation.resume(it)
            }
        }
    }

    override suspend fun getMinePageLampEntrance(): Boolean {
        return suspendCoroutine { continuation ->
            load(IUserCenterService::class.java).getDeviceEntrance {
                continuation.resume(it)
            }
        }
    }

    /**
     * Returns false at once when url or type is null. Type "video" saves as mp4, and every other
     * type saves as jpeg.
     */
    override suspend fun downloadFile(url: String?, type: String?, fileName: String?): Boolean {
        return if (url == null || type == null) false else suspendCoroutine { continuation ->
            val suffix = when (type) {
                "video" -> {
                    "mp4"
                }
                "image" -> {
                    "jpeg"
                }
                else -> {
                    "jpeg"
                }
            }
            // The continuation is resumed from the save callback, or with false when there is no
            // current activity.
            val activity = ActivityManager.getInstance().currentActivity
            if (activity == null) {
                continuation.resume(false)
            }
            activity?.run {
                // Resumes with the success flag that HShare passes to its callback.
                HShare.saveFileByUrl(this, url, suffix) {
                    continuation.resume(it)
                }
            }
        }
    }

    /**
     * Registers pageId on the top page's page stack with a PageInfo created from page. Nothing is
     * recorded when there is no top page, and true is returned either way.
     */
    override suspend fun trackerPushPage(
        pageId: String,
        page: String,
        fromPage: String?
    ): Boolean {
        val topPage = PageStack.getTopPage()
        topPage?.pageStack?.enterPage(pageId, PageInfo.create(page), fromPage)
        return true
    }

    override suspend fun popPreviousPage(level: Int?): Boolean {
        // A null level is treated as 0, so nothing is finished.
        val popNumber = level ?: 0
        val activityList = ActivityManager.getInstance().activityList
        val topIndex = activityList.size - 1
        // Finishes activities below the top one, newest first, and never the top or the bottom
        // activity. Example: 5 activities and level 10 gives topIndex 4, count min(10, 3) = 3,
        // finishing indices 3, 2 and 1. With two or fewer activities, or a null or negative level,
        // nothing is finished.
        val count = Math.min(popNumber, topIndex - 1)
        for (index in 0 until count) {
            activityList[topIndex - 1 - index].finish()
        }
        return true
    }

    /**
     * Registers this handler with InboxPayloadDispatcher for the given types, and a null list does
     * nothing. unregisterInbox removes the same handler instance, so both calls must come from the
     * same object.
     */
    override suspend fun registerInbox(types: List<Any>?) {
        types?.let {
            @Suppress("UNCHECKED_CAST")
            val intTypes = it as? List<Int> ?: throw IllegalArgumentException("types should be List<Int>")
            InboxPayloadDispatcher.register(intTypes, this)
        }
    }

    override suspend fun unregisterInbox(types: List<Any>?) {
        types?.let {
            @Suppress("UNCHECKED_CAST")
            val intTypes = it as? List<Int> ?: throw IllegalArgumentException("types should be List<Int>")
            InboxPayloadDispatcher.unregister(intTypes, this)
        }
    }

    // 分享本地图片
    override suspend fun saveImageToAlbum(image: ByteArray?): Boolean {
        // Decodes the bytes into a Bitmap and passes it to HShare.shareLocal with the current
        // activity. Returns true once the bitmap is handed over, and false for null bytes or when
        // there is no current activity.
        image?.let { it ->
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)

            ActivityManager.getInstance().currentActivity?.let {
                HShare.shareLocal(
                    it,
                    bitmap
                )
                return true
            }
        }
        return false
    }

    /**
     * Returns false whatever enable is.
     */
    override suspend fun popGestureEnable(enable: Boolean): Boolean {
        return false
    }

    /**
     * Logs the values and wraps them in the success, latitude and longitude map that getLocation
     * returns to Flutter.
     */
    private fun buildLocationMap(
        success: Boolean,
        latitude: Double,
        longitude: Double
    ): MutableMap<String, Any> {
        HLogger.tag("flutter-common").i { "CommonChannelPlugin sendLocation success:$success latitude:$latitude $longitude" }
        return hashMapOf(
            "success" to success,
            "latitude" to latitude,
            "longitude" to longitude
        )
    }

    /**
     * Resumes at once with success false and both coordinates 0.0, so getLocation never waits on a
     * location provider.
     */
    private suspend fun requestLocation() = suspendCoroutine<Map<String, Any>> { continuation ->
        continuation.resume(
            buildLocationMap(false, 0.0, 0.0)
        )
    }

}
