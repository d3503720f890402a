/*
 * Sends homework photo-search analytics events through the given ITrackHandler, either via the log
 * helper with key-value pairs or by building an Event directly. Several events attach a duration
 * taken by ending a TimeTracker timer named after the event. The tracker also keeps state
 * (firstSlide, searchMode, direction), so logSearchTypeSlide skips its first call and
 * logPhotoTakeStatus reports only when the mode or orientation changes, or when forced.
 */
package com.welsato.parent.module.homeworksubmit.c

import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import java.util.UUID
import java.util.concurrent.TimeoutException

class HomeworkSearchTracker(private val trackHandler: ITrackHandler, initSearchMode: Int) {

    /**
     * Makes logSearchTypeSlide skip its first call on this instance.
     */
    private var firstSlide = true

    /**
     * Last search mode seen by logPhotoTakeStatus, starting from the constructor value.
     */
    private var searchMode: Int = initSearchMode

    /**
     * Last direction seen by logPhotoTakeStatus; null until its first call.
     */
    private var direction: SensorAction.Direction? = null

    // 开始拍照计时，并给当前页面的埋点参数带上拍照来源和 uuid
    fun startPhotoTrack(photoFrom: String) {
        // The same UUID string keys the timer and is written as uu_id into the top page's extras,
        // so the two match.
        val key = UUID.randomUUID()
        TimeTracker.startTrack(key.toString())
        PageStack2.peekPage()?.pageInfo?.extras?.apply {
            put("photo_from", photoFrom)
            put("uu_id", key.toString())
        }
    }

    /**
     * Duration comes from ending the TimeTracker timer named homework_photo_check and is sent as a
     * string alongside the caller's status.
     */
    fun logPhotoCheck(status: String?) = log(
        event = "homework_photo_check",
        handler = trackHandler,
        "duration" to TimeTracker.endTrack("homework_photo_check").toString(),
        "response_status" to status
    )

    // check 接口请求失败埋点
    fun logRequestFailure(throwable: Throwable) = log(
        event = "homework_check_failed",
        handler = trackHandler,
        "fail_stage" to "service_request",
        "fail_reason" to (if (throwable is TimeoutException) "overtime" else "request_fail")
    )

    fun logFlashToggle(isFlashOn: Boolean, isAuto: Boolean, function: Int) {
        val type = if (isAuto) "auto" else "manual"
        // Only 1 maps to homework_check; any other value, such as 0 or 2, is reported as
        // point_reading.
        val functionName = if (function == 1) "homework_check" else "point_reading"
        log(
            event = if (isFlashOn) "flash_on" else "flash_off",
            handler = trackHandler,
            "type" to type,
            "function" to functionName
        )
    }

    /**
     * The first call only clears firstSlide, so slides are logged from the second call on; type 0
     * sends page, 1 sends item, and anything else sends a null search_type.
     */
    fun logSearchTypeSlide(type: Int) {
        if (firstSlide) {
            firstSlide = false
            return
        }
        log(
            event = "search_type_slide",
            handler = trackHandler,
            "search_type" to when (type) {
                0 -> "page"
                1 -> "item"
                else -> null
            }
        )
    }

    /**
     * Uses the same event and reason mapping as logRequestFailure, but with fail_stage tos_upload.
     */
    fun logUploadFailure(throwable: Throwable) {
        Event.create("homework_check_failed")
            .addParams("fail_stage", "tos_upload")
            .addParams(
                "fail_reason",
                if (throwable is TimeoutException) "overtime" else "request_fail"
            )
            .log(trackHandler)
    }

    fun logPointReadingGuideClick() {
        Event.create("point_reading_guide_click")
            .log(trackHandler)
    }

    fun logHomeworkPhotoUpload(
        imageSize: Float,
        imageUri: String,
        duration: Long
    ) {
        // Here duration is added as a Long, while logPointReadingPhotoUpload adds it as a string.
        Event.create("homework_photo_upload")
            .addParams("img_size", imageSize.toString())
            .addParams("img_uri", imageUri)
            .addParams("duration", duration)
            .log(trackHandler)
    }

    fun logPointReadingPhotoUpload(
        imageSize: Float,
        imageUri: String,
        duration: Long
    ) {
        Event.create("point_reading_photo_upload")
            .addParams("img_size", imageSize.toString())
            .addParams("img_uri", imageUri)
            .addParams("duration", duration.toString())
            .log(trackHandler)
    }

    /**
     * Only searchType 0 logs anything; when timed is true, it adds the duration from the
     * homework_page_search timer.
     */
    fun logPageSearch(searchType: Int, timed: Boolean) {
        if (searchType == 0) {
            val event = Event.create("homework_page_search")
            if (timed) {
                event.addParams("duration", TimeTracker.endTrack("homework_page_search").toString())
            }
            event.log(trackHandler)
        }
    }

    fun logGuideView() {
        log(
            event = "guide_photo_view",
            handler = trackHandler
        )
    }

    /**
     * Duration ends the homework_photo_take timer; search_type is null for values other than 0 and
     * 1.
     */
    fun logPhotoTake(searchType: Int, rotation: String) = log(
        event = "homework_photo_take",
        handler = trackHandler,
        "search_type" to when (searchType) {
            0 -> "page"
            1 -> "item"
            else -> null
        },
        "duration" to TimeTracker.endTrack("homework_photo_take").toString(),
        "growth_deepevent" to 1,
        "rotation" to rotation
    )

    fun logPointReadingPhotoTake() = log(
        event = "point_reading_photo_take",
        handler = trackHandler,
        "duration" to TimeTracker.endTrack("point_reading_photo_take").toString()
    )

    /**
     * Logs when forced, when the mode differs from the stored one, or when the erect/non-erect
     * class changes. For example, a stored ERECT_POSITIVE followed by ERECT_OPPOSITE in the same
     * mode logs nothing, while a first call always logs because direction is still null.
     */
    fun logPhotoTakeStatus(
        forced: Boolean,
        direction: SensorAction.Direction,
        searchMode: Int
    ) {
        if (forced || searchMode != this.searchMode || !isSameOrientation(direction)) {
            val pageSearch = searchMode == 0
            // Any direction other than the two ERECT values counts as horizontal.
            val horizontal = !isErect(direction)
            log(
                "photo_take_status_check",
                trackHandler,
                "search_type" to if (pageSearch) "page" else "item",
                "notice" to if (horizontal) "horizontal" else "vertical"
            )
        }
        // State is updated whether or not an event was sent, so the next call compares against
        // this one.
        this.direction = direction
        this.searchMode = searchMode
    }

    /**
     * With no stored direction this returns false, which makes logPhotoTakeStatus log.
     */
    private fun isSameOrientation(direction: SensorAction.Direction): Boolean {
        return this.direction?.let {
            isErect(it) == isErect(direction)
        } ?: false
    }

    private fun isErect(direction: SensorAction.Direction): Boolean {
        return direction == SensorAction.Direction.ERECT_OPPOSITE ||
                direction == SensorAction.Direction.ERECT_POSITIVE
    }

    /**
     * A null values array sends a null check_result; otherwise the array is rendered as text like
     * [1.0, 2.0, 3.0].
     */
    fun logOrientation(values: FloatArray?, elapsedTime: Long, traceId: String) {
        log(
            event = "photosearch_orientation_log",
            handler = trackHandler,
            "check_result" to values?.contentToString(),
            "elapsed_time" to elapsedTime,
            "trace_id" to traceId
        )
    }

    fun logLampScanDetect() {
        log(
            event = "lamp_scan_detect",
            handler = trackHandler
        )
    }

}
