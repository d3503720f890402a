/*
 * Runs a draggable floating button that takes the user from the current mini app or game into a
 * festival center. The init block sets up the view hidden, derives the scene from host settings
 * and installs a click handler. Drag callbacks from the base class set status to LEFT, RIGHT or
 * MIDDLE, and a click acts only while docked. A click logs events and calls
 * tryEnterFestivalCenter, which either goes straight to realEnterFestivalCenter or first requests
 * a login that mLoginListener completes. realEnterFestivalCenter hides the button until the next
 * activity resume and, by centerType, opens a webview schema or launches a mini app.
 */
package com.bytedance.bdp.app.minigame.business.social.center.festival

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.helper.SettingsHelper
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.base.activity.ActivityServiceInterface
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.manager.HostUserInfoHolder
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.util.ActivityAnimationUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * centerType picks the destination ("micro_game", "micro_app" or "h5"). centerLink is used as the
 * target appId for the mini app types and as the base URL for "h5".
 */
class FestivalGuideHelper(
    rootView: FrameLayout,
    floatView: LuckyBagFloatLayout,
    initStatus: FestivalViewStatus,
    initYRate: Float,
    val context: BdpAppContext,
    property: AbsFloatViewDelegate.Property,
    val centerType: String,
    val centerLink: String,
    val iconUrl: String) : AbsFloatViewDelegate<LuckyBagFloatLayout>(rootView, floatView, property) {


    /**
     * The click handler reads this field. It starts as RIGHT whatever initStatus is, because
     * initStatus only reaches the view. It changes only through setStatus.
     */
    private var status: FestivalViewStatus = FestivalViewStatus.RIGHT
    /**
     * Kept so that every changeLayout call pairs the current red-dot flag with a new status.
     */
    private var hasRedDot: Boolean = false

    /**
     * Makes sure the show events are logged at most once for each helper, even if show runs again.
     */
    private var hasShown = false

    private val launchFrom: String
    private val scene: String
    private val settings: JSONObject

    private fun setHasRedDot(hasRedDot: Boolean) {
        this.hasRedDot = hasRedDot
        floatView.changeLayout(status, hasRedDot)
    }

    /**
     * Relayouts the view right away, so the view and the status field stay in step.
     */
    fun setStatus(status: FestivalViewStatus) {
        this.status = status
        floatView.changeLayout(status, hasRedDot)
    }

    /**
     * With an empty link or type the button never appears. The "hover_button" show event goes only
     * to the two mini app types, while the float show event is sent for every type.
     */
    override fun show() {
        if (centerLink.isNullOrEmpty() || centerType.isNullOrEmpty()) {
            return
        }
        super.show()
        if (!hasShown) {
            hasShown = true
            if (centerType == "micro_game" || centerType == "micro_app") {
                FestivalGuideEventHelper.mpShowEvent(centerType == "micro_game",
                    centerLink,
                    launchFrom,
                    "hover_button",
                    scene,
                    context.appInfo.appId
                )
            }
            FestivalGuideEventHelper.mpFloatShowEvent(
                context.appInfo.isGame(),
                context.appInfo.appId, centerType, centerLink
            )
        }
    }

    /**
     * Used only by enterMiniApp in portrait, with (false, true). The container opens at a 0.7
     * height rate and closes on an outside touch.
     */
    fun getMiniAppLaunchConfig(
        enableContainerViewScrollInContainer: Boolean,
        hideCapsuleButtonWhenFloat: Boolean
    ): MiniAppLaunchConfig {
        val config = MiniAppLaunchConfig()
        config.setHideStatusBarWhenFloat(true)
        config.setHideCapsuleButtonWhenFloat(hideCapsuleButtonWhenFloat)
        config.setContainerViewInitHeightRate(0.7f)
        config.setEnableContainerViewScrollInContainer(enableContainerViewScrollInContainer)
        config.setCloseOnTouchOutside(true)
        return config
    }

    /**
     * Any direction other than 1 or 0 leaves status at MIDDLE from informMoveStart, so clicks stay
     * ignored.
     */
    override fun informFallEnd(direction: Int) {
        super.informFallEnd(direction)
        // 1: attached to the right edge, 0: attached to the left edge
        if (direction == 1) {
            setStatus(FestivalViewStatus.RIGHT)
        } else if (direction == 0) {
            setStatus(FestivalViewStatus.LEFT)
        }
    }

    /**
     * While the button is being dragged, MIDDLE makes the click handler ignore taps, so a drag
     * ending over the button does not open the center.
     */
    override fun informMoveStart() {
        super.informMoveStart()
        setStatus(FestivalViewStatus.MIDDLE)
    }

    init {
        // launchFrom and scene are assigned before the click listener that reads them is set.
        launchFrom = "in_mp"
        // Settings come from the host application, not the mini app context, and are read once per
        // helper.
        settings = SettingsHelper2.getSettings(
            (BdpManager.getInst()
                .getService(BdpContextService::class.java) as BdpContextService).hostApplication
        )
        // If no scene matches "in_mp", the empty string is used. The same value goes into events
        // and into SchemaInfo.scene.
        scene = SettingsHelper.getSdkInnerSceneByLaunchFrom(settings, this.launchFrom) ?: ""
        val titleBarHeight = UIUtils.getTitleBarHeight(
            context.applicationContext,
            context.appInfo.isLandScape
        )

        // WRAP_CONTENT lets the view size itself to whatever layout changeLayout picks.
        floatView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Stays GONE until show, which returns early when centerLink or centerType is empty.
        floatView.visibility = View.GONE
        floatView.init(initStatus, initYRate, iconUrl);
        // Lets drags that start on floatView move it through the base class's move handling.
        bindMoveWithChildView(floatView)
        floatView.setOnClickListener {
            when (status) {
                FestivalViewStatus.LEFT, FestivalViewStatus.RIGHT -> {
                    if (centerType == "micro_game" || centerType == "micro_app") {
                        FestivalGuideEventHelper.mpClickEvent(
                            centerType == "micro_game",
                            centerLink,
                            this.launchFrom,
                            "hover_button",
                            scene,
                            context.appInfo.appId
                        )
                    }

                    FestivalGuideEventHelper.mpFloatClickEvent(
                        context.appInfo.isGame(),
                        context.appInfo.appId, centerType, centerLink
                    )
                    // Runs only after both events are logged, so a click that later fails to log
                    // in has still been counted.
                    tryEnterFestivalCenter()
                }

                else -> {
                }
            }
        }
        // Sets lStart and rStart of the base class's attach area to the title bar height and keeps
        // its other values, so the title bar height found above takes effect here.
        attachArea = attachArea.copy(lStart = titleBarHeight.toFloat(), rStart = titleBarHeight.toFloat())
    }


    /**
     * Lazy, so every login request in tryEnterFestivalCenter reuses the same listener instance.
     */
    private val mLoginListener: UserInfoManager.LoginListener by lazy {
        object : UserInfoManager.LoginListener {
            override fun onLoginSuccess() {
                val userInfo = context.getService(UserInfoManager::class.java)
                    .hostClientUserInfo
                // Reads the user info again after the login instead of trusting the callback. If
                // openId is empty, no result event is logged and the center is not entered.
                if (userInfo.isLogin && !TextUtils.isEmpty(userInfo.openId)) {
                    FestivalGuideEventHelper.mpAwemeLoginResultEvent(
                        context.appInfo.isGame(),
                        context.appInfo.appId,
                        "hover_button",
                        true
                    )
                    realEnterFestivalCenter(userInfo.sessionId)
                }

            }

            override fun onLoginFail(errMsg: String?) {
                FestivalGuideEventHelper.mpAwemeLoginResultEvent(
                    context.appInfo.isGame(),
                    context.appInfo.appId,
                    "hover_button",
                    false
                )
            }

            /**
             * These outcomes are ignored: the button just stays in place.
             */
            override fun onLoginUnSupport() {
            }

            override fun onLoginWhenBackground() {
            }

            override fun onTriggerHostClientLogin(eventSource: String?) {
            }
        }
    }

    /**
     * A user who is already logged in with a non-empty openId goes straight in. Otherwise a login
     * event is logged and a host login is requested, and mLoginListener continues on success.
     */
    fun tryEnterFestivalCenter() {

        context.getService(UserInfoManager::class.java)
            .fetchHostClientUserInfo(object : UserInfoManager.UserInfoCallback {
                override fun onFetched(userInfo: HostUserInfoHolder.HostClientUserInfo) {
                    if (userInfo.isLogin && !TextUtils.isEmpty(userInfo.openId)) {
                        realEnterFestivalCenter(userInfo.sessionId)
                    } else {
                        // With no foreground activity, no login can be requested, so the click
                        // ends silently.
                        if (context.currentActivity == null) {
                            return
                        }
                        BdpPool.runOnAsyncIfMain {
                            FestivalGuideEventHelper.mpAwemeLoginEvent(
                                context.appInfo.isGame(),
                                context.appInfo.appId,
                                "hover_button"
                            )
                            context.getService(UserInfoManager::class.java).requestLoginHostClient(
                                context.currentActivity,
                                mLoginListener,
                                null,
                                false,
                                null
                            )
                        }
                    }
                }
            })

    }

    private fun enterH5(sessionId: String) {

        BdpPool.runOnAsyncIfMain {
            val appId = context.appInfo.appId
            // Gives up without feedback when there is no activity or the appId is empty.
            if (context.currentActivity == null || TextUtils.isEmpty(appId)) {
                return@runOnAsyncIfMain
            }
            val bdpAppInfoUtil = BdpAppInfoUtil.getInstance()
            val hostAid = bdpAppInfoUtil.getAppId()

            // The open id is fetched first, and the schema is built in map once it arrives.
            // start(null) is what runs the chain.
            context.getService(UserInfoManager::class.java).fetchOpenId(true)
                .map { responseClientOpenId ->
                    val openId = responseClientOpenId.data

                    val uriBuilder = Uri.parse(centerLink).buildUpon()
                    uriBuilder.appendQueryParameter("open_id", openId)
                    uriBuilder.appendQueryParameter("host_id", hostAid)
                    uriBuilder.appendQueryParameter("session_id", sessionId)

                    val schema: String = BdpAppInfoUtil.getInstance()
                        .getHostString(1008, "sslocal") + "://webview?url=" + Uri.encode(
                        uriBuilder.build().toString()
                    )

                    val options = ActivityAnimationUtils.OpenOptions()
                    options.type = 0

                    ActivityAnimationUtils.openSchema(
                        context,
                        context.currentActivity!!, schema, options
                    )
                }.start(null)
        }
    }


    /**
     * isGame picks the MICROGAME or MICROAPP host. The target appId is centerLink, not the current
     * app.
     */
    private fun enterMiniApp(isGame: Boolean) {

        try {
            BdpPool.runOnAsyncIfMain(
                Runnable {
                    val logConfigParams = JSONObject()
                    try {
                        logConfigParams.put("launch_from", "in_mp")
                        logConfigParams.put("location", "hover_button")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        return@Runnable
                    }

                    // The target opens at "latest" only when the current app is a local test at
                    // "latest" itself, and at "current" in all other cases.
                    val versionType: SchemaInfo.VersionType? =
                        if (context.appInfo.isLocalTest && SchemaInfo.VersionType.latest == context.appInfo.versionType) {
                            SchemaInfo.VersionType.latest
                        } else {
                            SchemaInfo.VersionType.current
                        }
                    val mBuilder = SchemaInfo.Builder()
                    mBuilder.appId(centerLink)
                        .bdpLog(logConfigParams)
                        .versionType(versionType)
                        .scene(scene)
                        .host(if (isGame) SchemaInfo.Host.MICROGAME else SchemaInfo.Host.MICROAPP)
                    val schemaInfo: SchemaInfo? = mBuilder.build()

                    // Landscape launches the plain schema and stops if the build gave null.
                    // Portrait launches in the floating container, with scrolling off and the
                    // capsule button hidden.
                    if (context.appInfo.isLandScape) {
                        MiniAppLauncher.launchSchema(schemaInfo?.toSchema() ?: return@Runnable, isGame, context)
                    } else {
                        MiniAppLauncher.launchWithConfig(
                            schemaInfo,
                            context.appInfo.appId,
                            isGame,
                            getMiniAppLaunchConfig(false, true)
                        )

                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * INVISIBLE hides the button but keeps its layout space. The one-shot callback unregisters
     * itself on the first resume and shows the button again only if it is still attached. An
     * unknown centerType opens nothing, and the button stays invisible until the next resume.
     */
    fun realEnterFestivalCenter(sessionId: String) {
        floatView.visibility = View.INVISIBLE
        val activityInterface: ActivityServiceInterface = context.getService(
            ActivityServiceInterface::class.java
        )
        activityInterface.registerActivityLifecycleCallbacks(object :
            ActivityServiceInterface.ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                context.getService(ActivityServiceInterface::class.java)
                    .unregisterActivityLifecycleCallbacks(this)
                if (floatView.parent != null) {
                    floatView.visibility = View.VISIBLE
                }
            }
        })
        when (centerType) {
            "micro_game" -> enterMiniApp(true)
            "h5" -> enterH5(sessionId)
            "micro_app" -> enterMiniApp(false)
        }
    }

    companion object {}
}
