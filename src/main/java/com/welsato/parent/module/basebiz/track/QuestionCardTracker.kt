/*
 * Times question-card loading stages and logs WebView lifecycle events for analytics. Each stage
 * has a begin method that stores a start time under a tag. Its end method removes that time and
 * logs the elapsed milliseconds with the current scene, so each begin must come before its end.
 * Scene, image key and image sizes are shared state set beforehand and read when events are
 * logged. reset clears all of it, along with the first-frame counter.
 */
package com.welsato.parent.module.basebiz.track

import android.os.SystemClock
import com.bytedance.lynx.webview.TTWebSdk
import com.welsato.parent.module.basebiz.ext.log
import java.util.concurrent.ConcurrentHashMap

object QuestionCardTracker {
    /**
     * Start times from elapsedRealtime, keyed by stage tag; an entry is removed when its timer
     * stops.
     */
    private val timeMap = ConcurrentHashMap<String, Long>()
    private val imgSizeMap = ConcurrentHashMap<String, Long>()

    /**
     * Selects which imgSizeMap entry endFirstFrame reports; it stays empty until setImgKey is
     * called.
     */
    private var imgKey: String = ""
    private var scene: String = ""

    private var firstFrameCount = 0

    fun setImgKey(ocsId: Long, ocsItemId: Long) {
        // Plain concatenation, so ocsId 12 and ocsItemId 3 give "123"; callers of recordImgSize
        // must build the same string.
        imgKey = "$ocsId$ocsItemId"
    }

    fun recordImgSize(imgKey: String, size: Long/*byte*/) {
        imgSizeMap[imgKey] = size
    }

    fun setScene(scence: String) {
        scene = scence
    }

    fun reset() {
        timeMap.clear()
        imgSizeMap.clear()

        imgKey = ""
        scene = ""
        firstFrameCount = 0
    }

    fun markStart(tag: String) {
        timeMap[tag] = SystemClock.elapsedRealtime()
    }

    /**
     * Returns 0 when the tag has no start. This includes a second stop for the same tag, because
     * remove consumes the entry.
     */
    fun stopTimer(tag: String): Long {
        val ed = SystemClock.elapsedRealtime()
        val stTime = timeMap.remove(tag) ?: return 0
        return ed - stTime
    }

    fun beginCardLoad(subject:Int) {
        // Putting the subject in the tag lets loads for different subjects be timed independently;
        // for example, subject 2 uses "question_card_load_2".
        markStart("question_card_load_${subject}")
    }

    fun endCardLoad(subject:Int) {
        // Durations of 0 are not logged, whether from a missing start or a stop in the same
        // millisecond.
        stopTimer("question_card_load_${subject}").takeIf { it > 0 }?.let {
            log("question_card_load", null,
                "duration" to it.toString(),
                "scene" to scene
            )
        }
    }

    fun beginCardPopup() {
        markStart("question_card_popup")
    }

    fun endCardPopup() {
        stopTimer("question_card_popup").takeIf { it > 0 }?.let {
            log("question_card_popup", null,
                "duration" to it.toString(),
                "scene" to scene
            )
        }
    }

    fun beginCardRender(subject:Int) {
        markStart("question_card_render_${subject}")
    }

    fun endCardRender(subject:Int) {
        stopTimer("question_card_render_${subject}").takeIf { it > 0 }?.let {
            log("question_card_render", null,
                "duration" to it.toString(),
                "scene" to scene
            )
        }
    }

    fun beginFirstFrame() {
        markStart("question_card_first_frame")
    }

    fun endFirstFrame() {
        stopTimer("question_card_first_frame").takeIf { it > 0 }?.let {
            // Counts only the first frames actually logged since the last reset.
            firstFrameCount ++
            val imgSize = imgSizeMap[imgKey]
            // Bytes become kilobytes with two decimals, so 2048 gives "2.00". With no size
            // recorded for imgKey, the field is "-1".
            log("question_card_first_frame", null,
                "duration" to it.toString(),
                "count" to firstFrameCount,
                "img_size" to "${imgSize?.run {
                    val kbSize = this/1024f
                    String.format("%.2f", kbSize)
                } ?: -1}",
                "scene" to scene
            )
        }
    }

    fun beginDataRequest() {
        markStart("question_card_data_request")
    }

    fun endDataRequest(success: Boolean) {
        // The timer is consumed even when success is false, so a failed request leaves no start
        // for a later stop.
        stopTimer("question_card_data_request").takeIf { it > 0 }?.let {
            if (success) {
                log("question_card_data_request", null,
                    "duration" to it.toString(),
                    "scene" to scene
                )
            }
        }
    }

    fun logPreloadWebView() {
        log("question_card_load_result",
            "result" to "preload",
            "scene" to scene
        )
    }

    /**
     * Also records whether TTWebSdk reports that the TTWebView engine is in use.
     */
    fun logLoadStart() {
        log("question_card_load_result",
            "ttwebview_enable" to if (TTWebSdk.isTTWebView()) "yes" else "no",
            "result" to  "start",
            "scene" to scene
        )
    }

    fun logLoadError(errorCode: String) {
        log("question_card_load_result",
            "result" to "error",
            "errorCode" to errorCode,
            "scene" to scene
        )
    }

    fun logPageStarted(url: String) {
        log("card_webview_life_monitor",
            "stage" to "onPageStatred",
            "extraMessage" to url
        )
    }

    fun logPageFinished(url: String) {
        log("card_webview_life_monitor",
            "stage" to "onPageFinished",
            "extraMessage" to url
        )
    }

    fun logResourceError(errorCodeStr: String, errorMessage: String) {
        log("card_webview_life_monitor",
            "stage" to "onReceivedError-WebResourceError",
            "errorCode" to errorCodeStr,
            "errorMessage" to errorMessage
        )
    }

    fun logNormalError(errorCode: String, errorMessage: String, url: String) {
        log("card_webview_life_monitor",
            "stage" to "onReceivedError-Normal",
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
            "extraMessage" to url
        )
    }

    fun logHttpError(errorCode: String, errorMessage: String, url: String) {
        log("card_webview_life_monitor",
            "stage" to "onReceivedHttpError",
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
            "extraMessage" to url
        )
    }

}
