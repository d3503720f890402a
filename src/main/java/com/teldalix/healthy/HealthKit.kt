/*
 * Caches device benchmark scores read from app settings and serves score requests from that cache.
 * The two apply methods dig the score map out of the settings into benchScores. requestScores
 * answers at once when a cache exists; otherwise it parks the callback in pendingCallbacks,
 * registers SettingsListener once and posts TimeoutTask. Either of those two drains the pending
 * map through notifyCallbacks.
 */
package com.teldalix.healthy

import android.content.Context
import android.os.Handler
import android.util.Log
import com.bytedance.news.common.settings.SettingsManager
import org.json.JSONObject

object HealthKit {
    /**
     * Writable only inside this object; SettingsListener and TimeoutTask read it when they flush
     * pending callbacks.
     */
    internal var benchScores: SettingsBenchBean? = null
        private set
    /**
     * Set once and never reset, so SettingsManager gets this listener at most one time.
     */
    private var listenerRegistered = false
    /**
     * Keyed by request object, so queuing the same request again replaces its earlier callback.
     */
    internal val pendingCallbacks: MutableMap<HealthRequest, (HealthReport?, HealthError?) -> Unit> = mutableMapOf()

    /*
    注册settings监听, 更新评测的分数
     */
    fun refresh() {
        registerSettingsListener()
    }

    fun applySettingsMap(map: Map<String, Any>?) {
        val json = map as? JSONObject
        if (json != null) {
            applySettingsJson(json)
            return
        }
        val candidate0 = map ?: return
        // Each level is unwrapped only if its key exists, so data, platform_data and
        // device_model_score nest down to the innermost map, and a bare score map passes through
        // unchanged.
        val inner = if (candidate0.containsKey("data")) candidate0["data"] as Map<String, Any>? else candidate0
        val platform = if (inner != null && inner.containsKey("platform_data")) inner["platform_data"] as Map<String, Any>? else inner
        val settingsMap = if (platform != null && platform.containsKey("device_model_score")) platform["device_model_score"] as Map<String, Any>? else platform
        if (settingsMap != null) {
            benchScores = parse(settingsMap as Map<String, String>)
        }
    }

    /*
   根据request从settings中获取score
    */
    fun requestScores(req: HealthRequest, callback: (HealthReport?, HealthError?) -> Unit) {
        // Tries a synchronous settings read first; any failure is only logged, and the request
        // falls through to waiting.
        if (benchScores == null) {
            try {
                val context = ContextHolder.getContext() as Context
                val settingsData = SettingsManager.obtainSettingsFast(context)
                if (settingsData != null) {
                    val appSettings = settingsData.appSettings
                    if (appSettings != null) {
                        applySettingsJson(appSettings)
                    }
                }
            } catch (e: Throwable) {
                Log.i("HealthyKit", "obtainSettingsFast failure !")
            }
        }

        val scores = benchScores
        if (scores != null) {
            notifyCallbacks(mapOf(req to callback), scores)
            return
        }
        pendingCallbacks[req] = callback
        registerSettingsListener()

        val timeoutRunnable = TimeoutTask

        // Handler() binds to the calling thread's Looper; each waiting request posts its own
        // timeout.
        Handler().postDelayed(timeoutRunnable, 20_000L)
    }

    private fun registerSettingsListener() {
        if (!listenerRegistered) {
            listenerRegistered = true
            SettingsManager.registerListener(SettingsListener, true)
        }
    }

    /**
     * Apply settings JSON to local state.
     */
    fun applySettingsJson(json: JSONObject?) {
        try {
            var obj = json
            if (obj != null) {
                // optJSONObject yields null when the value is not an object, which stops the
                // unwrapping and skips the update.
                if (obj.has("data")) obj = obj.optJSONObject("data")
                if (obj != null && obj.has("platform_data")) obj = obj.optJSONObject("platform_data")
                if (obj != null && obj.has("device_model_score")) obj = obj.optJSONObject("device_model_score")
            }
            if (obj != null) {
                val map = mutableMapOf<String, String>()
                val iterator = obj.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = obj.getString(key)
                    map[key] = value
                }

                applySettingsMap(map)
            }
        } catch (e: Throwable) {
            Log.i("HealthyKit", "onUpdateAppSettings failure !")
        }
    }

    fun notifyCallbacks(map: Map<HealthRequest, (HealthReport?, HealthError?) -> Unit>, scores: SettingsBenchBean?, error: HealthError? = null) {
        if (scores != null) {
            map.forEach { (req, callback) ->
                val report = HealthReport()

                report.deviceInfo = req.deviceInfo

                report.overallScore = scores.overallScore
                report.cpuScore = scores.cpuScore
                report.gpuScore = scores.gpuScore
                report.decodeImageScore = scores.decodeImageV1

                // Thresholds apply to ten times the score: 7.0 gives 70 and MEDIUM, 8.5 gives
                // HIGH, 3.9 gives 39 and JAM, and a negative value or NaN gives UNKNOWN.
                val score10 = scores.overallScore * 10
                report.level = when {
                    score10 >= 85 -> HealthLevel.HIGH
                    score10 >= 65 -> HealthLevel.MEDIUM
                    score10 >= 40 -> HealthLevel.LOW
                    score10 >= 0 -> HealthLevel.JAM
                    else -> HealthLevel.UNKNOWN
                }

                callback(report, null)
            }
        } else {
            // The passed error is used only when there are no scores; with scores, every callback
            // gets a report instead.
            val err = error ?: createError(ErrorCode.NO_SETTINGS_DATA, "Fetch settings failure or No setting data")
            map.forEach { (_, callback) ->
                callback(null, err)
            }
        }
    }
}
