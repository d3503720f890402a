/*
 * Opens another mini app or mini game from the running one, given the target's schema string, a
 * height fraction and a destination type. jump2App parses and filters the request, then hands it
 * to one of two private paths that follow one pattern. Each path builds referer info from the
 * launch option MGDataManager stores for the target, picks the version type, builds the target
 * SchemaInfo with extra fields and launches it. On a landscape host both paths switch the activity
 * to portrait first and post a delayed landscape restore. That restore is skipped while a video ad
 * shows or when the tab proxy asks to skip it. Each launch ends by marking the jump on the
 * fore/background manager.
 */
package com.bytedance.bdp.app.minigame.business.center.score

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.helper.SettingsHelper
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.AppBrandTabActivityProxy
import com.tt.miniapp.event.origin.OriginHelper
import com.tt.miniapp.game.more.api.IVideoAdContainer
import com.tt.miniapp.game.more.common.MGDataManager
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.MiniGameContainerActivity
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONException
import org.json.JSONObject

object JumpUtils {

    fun jump2App(
        appContext: BdpAppContext,
        destSchema: String,
        height: Float,
        destType: String
    ) {
        // A schema that fails to parse gives null, and the method then returns without logging
        // anything.
        val info = SchemaInfo.parse(destSchema)
        if (info != null) {
            // A target whose appId equals this app's own appId is refused, so an app can never
            // reopen itself through this path.
            if (TextUtils.equals(appContext.appInfo.appId, info.appId)) {
                AppBrandLogger.i("JumpUtils", "can't open self")
                return
            }
            // Matching is exact and case-sensitive, and any destType other than these two strings
            // is only logged.
            when (destType) {
                "MICRO_APP" -> {
                    jump2MicroApp(appContext, info, height)
                }
                "MICRO_GAME" ->
                    jump2MicroGame(appContext, info)
                else ->
                    AppBrandLogger.i("JumpUtils", "not support type:$destType")
            }
        }

    }

    private fun jump2MicroApp(
        appContext: BdpAppContext,
        deSchemaInfo: SchemaInfo,
        height: Float
    ) {

        // For example, 1.5 becomes 1, and 0.6 on a portrait host stays 0.6. An h of exactly 1
        // later turns off all floating launch settings.
        var h = height
        if (h > 1 || appContext.appInfo.isLandScape) {
            //如果目标小程序父容器高度大于1的话，全屏；横屏，目前只有小游戏是横屏，直接全屏
            h = 1f
        }

        // The rate is stored as a string, so 0.6 becomes "0.6", and it is only used when the
        // floating branch below attaches it as launch_config.
        val heightJson = JSONObject()
        try {
            heightJson.put("normal_height_split_rate", "" + h)
        } catch (e: JSONException) {
            AppBrandLogger.i("JumpUtils", "error" + e.message)
        }


        // This reparsed copy supplies the appId for the launch option lookup and the host for the
        // floating check. The builder below still starts from the original deSchemaInfo.
        val info = SchemaInfo.parse(deSchemaInfo.toSchema())
        if (info == null) {
            AppBrandLogger.e("JumpUtils", "dest schema is null")
            return
        }

        // Only the extraData child of the launch option goes into the referer info, and an empty
        // object is used when either level is missing. For example, {"extraData":{"k":1}} gives
        // {"k":1}, and {"foo":1} gives {}.
        var extraData = appContext.getService(MGDataManager::class.java)
            .getLaunchOption(info.appId)
        if (extraData == null) {
            extraData = JSONObject()
        }
        extraData = (extraData ?: JSONObject()).optJSONObject("extraData")
        if (extraData == null) {
            extraData = JSONObject()
        }
        val refererInfo: JSONObject = JsonBuilder()
            .put("appId", appContext.appInfo.appId)
            .put("extraData", extraData)
            .build()
        val originJson = appContext.getService(OriginHelper::class.java).originJson
        // latest is kept only when this app runs as a local test and the target asked for latest.
        // A target asking for latest from a normal app launches as current.
        val versionType =
            if (appContext.appInfo.isLocalTest
                && SchemaInfo.VersionType.latest == deSchemaInfo.versionType
            )
                SchemaInfo.VersionType.latest
            else
                SchemaInfo.VersionType.current
        // The config is passed to the launcher in every case but only gets settings in the
        // floating branch. A full-height or non-MICROAPP target therefore launches with a default
        // config.
        val launchConfig = MiniAppLaunchConfig()
        val obrand = SchemaInfo.Builder(deSchemaInfo)
            .refererInfo(refererInfo)
            .versionType(versionType)
            .customField("origin_entrance", originJson)
            .customField("tech_type", "1").apply {
                // Floating mode needs both a MICROAPP host and a partial height. It hides the
                // status bar, lets the container scroll, closes on an outside touch, paints the
                // area outside black and starts at height rate h.
                if (info.host == SchemaInfo.Host.MICROAPP && h != 1.0f) {
                    launchConfig.setHideStatusBarWhenFloat(true)
                    launchConfig.setEnableContainerViewScrollInContainer(true)
                    launchConfig.setOutsideColor(Color.BLACK)
                    launchConfig.setCloseOnTouchOutside(true)
                    launchConfig.setContainerViewInitHeightRate(h)
                    customField("launch_config", heightJson.toString())
                }
            }
        // With no current activity nothing is launched and the jump is not marked, yet the method
        // returns normally.
        val activity = appContext.currentActivity
        if (activity != null) {
            // A landscape host is forced to portrait before the target starts, and the delayed
            // task below switches it back.
            if (appContext.appInfo.isLandScape) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            MiniAppLauncher.launchWithConfig(
                obrand.build(), appContext.appInfo.appId, false,
                launchConfig
            )


            if (appContext.appInfo.isLandScape) {
                //设置横屏
                MainThreadRunner.runDelayed({
                    // The restore is skipped while a video ad is showing, when the container has
                    // no activity proxy, or when a tab proxy reports shouldSkipOrientationRestore.
                    // Because of the else-if, an IVideoAdContainer activity never reaches the
                    // proxy check.
                    if (activity is IVideoAdContainer) {
                        if ((activity as IVideoAdContainer).isVideoAdShowing()) {
                            return@runDelayed
                        }
                    } else if (activity is MiniGameContainerActivity) {
                        val activityProxy = activity.activityProxy ?: return@runDelayed
                        if (activityProxy is AppBrandTabActivityProxy) {
                            if (activityProxy.shouldSkipOrientationRestore()) {
                                return@runDelayed
                            }
                        }
                    }
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                }, 800)

            }
            // The jump is marked right after the launch call, without waiting for the delayed
            // orientation restore.
            appContext.getService(MiniAppStatusService::class.java)
                .getForeBackgroundManager().markJumpToOtherApp()
        }

    }

    /**
     * Unlike jump2MicroApp, this path has no height or floating handling and uses the target
     * schema as given. It sets tech_type to 2 instead of 1 and adds a scene and log fields.
     */
    private fun jump2MicroGame(
        appContext: BdpAppContext,
        desSchemaInfo: SchemaInfo
    ) {

        // As in jump2MicroApp, the launch options here are read with the target's appId.
        var extraData: JSONObject? = appContext.getService(MGDataManager::class.java)
            .getLaunchOption(desSchemaInfo.appId)
        // This is the same two-level extraData extraction as in jump2MicroApp, with an empty
        // object at either missing level.
        if (extraData == null) {
            extraData = JSONObject()
        }
        extraData = extraData.optJSONObject("extraData")
        if (extraData == null) {
            extraData = JSONObject()
        }
        val refererInfo: JSONObject = JsonBuilder()
            .put("appId", appContext.appInfo.appId)
            .put("extraData", extraData)
            .build()

        // The scene comes from host settings for the launch source "in_mp", the same source that
        // bdpLogLaunchFrom records below.
        val sdkInnerScene = SettingsHelper.getSdkInnerSceneByLaunchFrom(
            SettingsHelper2.getSettings(
                BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
            ),
            "in_mp"
        )

        // A missing scene ends the jump with a NullPointerException, before any orientation change
        // or launch.
        if (sdkInnerScene == null) {
            throw NullPointerException()
        }

        val originJson = appContext.getService(OriginHelper::class.java).originJson
        val versionType =
            if (appContext.appInfo.isLocalTest
                && SchemaInfo.VersionType.latest == desSchemaInfo.versionType
            )
                SchemaInfo.VersionType.latest
            else
                SchemaInfo.VersionType.current
        val schemaInfo =
            SchemaInfo.Builder(desSchemaInfo)
                .refererInfo(refererInfo)
                .scene(sdkInnerScene)
                .versionType(versionType)
                .bdpLogLaunchFrom("in_mp")
                .bdpLogLocation("hover_button")
                .customField("origin_entrance", originJson)
                .customField("tech_type", "2")
                .build()
        // If building the schema gives null, the method logs and returns before touching the
        // activity.
        if (schemaInfo == null) {
            AppBrandLogger.e("JumpUtils", "dest schema is null")
            return
        }
        val activity = appContext.currentActivity
        if (activity != null) {
            // The orientation handling matches the mini app path: portrait during the launch, and
            // a landscape restore later under the same skip rules.
            if (appContext.appInfo.isLandScape) {

                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // The game is launched from the rebuilt schema string together with appContext. The
            // mini app path instead passes the SchemaInfo and a MiniAppLaunchConfig.
            MiniAppLauncher.launchSchema(
                schemaInfo.toSchema(), true, appContext
            )
            if (appContext.appInfo.isLandScape) {

                MainThreadRunner.runDelayed({
                    if (activity is IVideoAdContainer) {
                        if ((activity as IVideoAdContainer).isVideoAdShowing()) {
                            return@runDelayed
                        }
                    } else if (activity is MiniGameContainerActivity) {
                        val activityProxy = activity.activityProxy ?: return@runDelayed
                        if (activityProxy is AppBrandTabActivityProxy) {
                            if (activityProxy.shouldSkipOrientationRestore()) {
                                return@runDelayed
                            }
                        }
                    }
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                }, 800)

            }
            // As in the mini app path, the jump is marked only when an activity was present.
            appContext.getService(MiniAppStatusService::class.java)
                .getForeBackgroundManager().markJumpToOtherApp()
        }
    }
}
