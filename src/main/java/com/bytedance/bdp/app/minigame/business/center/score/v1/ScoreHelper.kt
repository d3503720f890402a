/*
 * Drives a floating countdown icon whose settings come from a JSON settings entry and which, when
 * tapped, jumps to a configured target. init runs preInit, which checks an API block list, parses
 * the settings into mScoreConfigEntity and posts an icon download to the main thread. It then
 * schedules showCircleView one second later. Display needs both mStarted and a loaded mBitmap, so
 * whichever of the delayed call and the image callback comes last starts CountDownProgressHelper
 * and then asks app targets to preload. The helper is its own click listener, and onClick reads
 * the same config to jump.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.app.minigame.business.center.score.JumpUtils
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.CircleCountDownView
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.ClickListener
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import com.tt.miniapp.util.StringUtils
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.ipc.AnalyticsLogger
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject

/**
 * 控制金币分发显示
 */
class ScoreHelper(private val activity: Activity, private val appContext: BdpAppContext, private val root: FrameLayout) : ClickListener {
    /**
     * Becomes true on the first showCircleView call even if nothing is shown; the image callback
     * reads it to know the delayed call has already passed.
     */
    @JvmField
    var mStarted = false
    @JvmField
    var mScoreConfigEntity = ScoreConfigEntity()
    /**
     * Icon loaded by preInit; it stays null until the load finishes and is set to null again if
     * the load fails, which keeps showCircleView from drawing.
     */
    @JvmField
    var mBitmap: Bitmap? = null
    fun showCircleView() {
        mStarted = true
        // Settings that are closed, blocked or incomplete show nothing and request no preload.
        if (!mScoreConfigEntity.open) {
            return
        }
        // The icon may not have arrived yet; the image callback calls back here once it does.
        val bitmap = mBitmap ?: return
        CountDownProgressHelper(
            activity, appContext, root, CircleCountDownView(activity),
            AbsFloatViewDelegate.Property(), this, mScoreConfigEntity.needRequest,
            mScoreConfigEntity.duration, mScoreConfigEntity.textRun, mScoreConfigEntity.textWait,
            mScoreConfigEntity.textCenterY, bitmap, mScoreConfigEntity.iconLeft, mScoreConfigEntity.iconTop
        ).start()
        preDownloadApp()
    }

    fun init() {
        preInit(activity, appContext.appInfo)
        // preInit has only posted the image load, so the icon may arrive before or after this
        // delayed call; in either order showCircleView ends up running with the bitmap present.
        MainThreadRunner.postDelayed({ showCircleView() }, 1000)
    }

    fun preInit(activity: Activity, appInfoEntity: AppInfo) {
        // A block-listed app keeps the current entity with open forced to false, so the settings
        // are never read.
        if (appContext.getService(ApiPermissionManager::class.java)
                .isApiInBlockList("__common_gold_distribution")
        ) {
            mScoreConfigEntity.open = false
            AppBrandLogger.i(TAG, "app in blackAPI:${appInfoEntity.appId}")
            return
        }

        // Replaces the whole entity, so any earlier values are dropped.
        mScoreConfigEntity = parseSettingConfig(SettingsHelper2.getJson(activity, Settings.BDP_COMMON_GOLD_DISTRIBUTION))
        if (!mScoreConfigEntity.open) {
            BdpLogger.i(TAG, "close")
            return
        }

        val applicationContext = appContext.applicationContext

        val runnable: Runnable = Runnable {
            // Sizes are configured in dp; for example 40 dp on a screen with density 2.0 gives an
            // 80 by 80 pixel bounds rect for the load.
            val width = AnimationUtils2.dpToPx(applicationContext, mScoreConfigEntity.iconWidth).toInt()
            val height = AnimationUtils2.dpToPx(applicationContext, mScoreConfigEntity.iconHeight).toInt()
            val rect = Rect(0, 0, width, height)
            // Shared by both load outcomes: it stores the result and, only if showCircleView has
            // already run, calls it again now that the bitmap state is known.
            fun callOnWorkThread(bitmap: Bitmap?): Unit {
                mBitmap = bitmap
                if (mStarted) {
                    showCircleView()
                }
            }
            StringUtils.loadImage(activity, mScoreConfigEntity.icon, rect, object : StringUtils.ImageEditContract {
                override fun onSucceed(bitmap: Bitmap) {
                    callOnWorkThread(bitmap)
                }

                override fun onFailed() {
                    callOnWorkThread(null)
                }

            })
        }

        MainThreadRunner.post(runnable)
    }

    private fun parseSettingConfig(jsonObject: JSONObject?): ScoreConfigEntity {
        val scoreConfigEntity = ScoreConfigEntity()
        if (jsonObject == null) {
            return scoreConfigEntity
        }

        // Only the integer 1 enables the feature; a missing key or any other value, such as 2,
        // leaves it closed and skips the rest of parsing.
        val open = jsonObject.optInt("open")
        scoreConfigEntity.open = open == 1
        if (!scoreConfigEntity.open) {
            AppBrandLogger.i(TAG, "setting close")
            return scoreConfigEntity
        }
        scoreConfigEntity.icon = jsonObject.optString("icon", "")
        scoreConfigEntity.iconLeft = jsonObject.optDouble("icon_left", 0.0).toFloat()
        scoreConfigEntity.iconTop = jsonObject.optDouble("icon_top", 0.0).toFloat()
        scoreConfigEntity.iconWidth = jsonObject.optDouble("icon_width", 0.0).toFloat()
        scoreConfigEntity.iconHeight = jsonObject.optDouble("icon_height", 0.0).toFloat()
        // Absent keys fall back to a duration of 300 and a jump height of 1.0; the other numbers
        // default to 0 and the texts to empty.
        scoreConfigEntity.duration = jsonObject.optInt("duration", 300)
        scoreConfigEntity.jumpHeight = jsonObject.optDouble("height", 1.0).toFloat()
        scoreConfigEntity.textRun = jsonObject.optString("text_run", "")
        scoreConfigEntity.textWait = jsonObject.optString("text_wait", "")
        scoreConfigEntity.textCenterY = jsonObject.optDouble("text_center_y", 0.0).toFloat()
        scoreConfigEntity.needRequest = jsonObject.optInt("need_request") == 1
        scoreConfigEntity.schema = jsonObject.optString("schema", "")
        // only known jump types are accepted, anything else becomes empty and closes the feature
        scoreConfigEntity.jumpType = when (jsonObject.optString("jump_type")) {
            JUMP_TYPE_MICRO_GAME -> JUMP_TYPE_MICRO_GAME
            "H5" -> "H5"
            JUMP_TYPE_MICRO_APP -> JUMP_TYPE_MICRO_APP
            else -> ""
        }
        // Icon, jump type and schema must all be non-empty; for example, a config with open set to
        // 1 and an icon but no schema comes back closed.
        if (TextUtils.isEmpty(scoreConfigEntity.icon) ||
            TextUtils.isEmpty(scoreConfigEntity.jumpType) ||
            TextUtils.isEmpty(scoreConfigEntity.schema)) {
            scoreConfigEntity.open = false
            return scoreConfigEntity
        }

        return scoreConfigEntity
    }

    private fun preDownloadApp() {
        // H5 targets have no app id to preload, so only the two app jump types continue.
        if (mScoreConfigEntity.jumpType == JUMP_TYPE_MICRO_APP ||
            mScoreConfigEntity.jumpType == JUMP_TYPE_MICRO_GAME) {
            // An unparsable schema skips the preload without logging.
            val schemaInfo = SchemaInfo.parse(mScoreConfigEntity.schema) ?: return
            preDownLoadMicroApp(schemaInfo.appId)
        }
    }

    private fun preDownLoadMicroApp(appId: String) {
        if (!TextUtils.isEmpty(appId)) {
            // Builds a payload shaped like {"appList":[{"appId":id,"appType":1,"priority":2}]} and
            // sends it over IPC; the reply bundle is only logged.
            val params = JsonBuilder()
            val appItem = JSONArray()
            appItem.put(
                JsonBuilder()
                    .put("appId", appId)
                    .put("appType", 1)
                    .put("priority", 2)
                    .build()
            )
            params.put("appList", appItem)
            AnalyticsLogger.send(params.build().toString(), object : IpcListener<Bundle> {
                override fun onResponse(callbackData: Bundle?) {
                    callbackData?.apply {
                        AppBrandLogger.d(TAG, "preDownloadGame", appId, "result:",
                            getBoolean("preload_app_result"),
                            getString("preload_app_failed_message", ""));
                    }
                }

                // Connection failures are ignored and the request is not retried.
                override fun onConnectError() {}

            })
        }
    }

    override fun onClick() {
        if (!mScoreConfigEntity.open) {
            return
        }
        // Passes the configured schema, height and type straight through; they were checked only
        // when the settings were parsed.
        JumpUtils.jump2App(appContext, mScoreConfigEntity.schema, mScoreConfigEntity.jumpHeight, mScoreConfigEntity.jumpType)
    }

    companion object {
        private const val TAG = "ScoreHelper"
        private const val JUMP_TYPE_MICRO_APP = "MICRO_APP"
        private const val JUMP_TYPE_MICRO_GAME = "MICRO_GAME"
    }
}
