/*
 * Times each stage of a photo search flow and sends one "photo_search" event each time a stage
 * ends. startSession builds a fresh parameter map and turns tracking on. Each startX call stores a
 * start time under a stage key. The matching finishX, failX or timeoutX call reads that time,
 * writes the stage name, its duration and its own fields into the shared sessionParams, and calls
 * report, which sends the whole map. The map only gains or overwrites keys, so each event also
 * carries fields left by earlier stages. A failure or timeout of upload or search,
 * finishResultRender and reset all stop reporting until the next startSession.
 */
package com.welsato.android.photosearch.core.monitor

import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.common.track.Event
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.common.track.LogParams
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * 拍搜链路与算法拍搜监控统计类
 */
object PhotoSearchTracker {
    /**
     * Gates every finish, fail and timeout call; only startSession sets it, while the start
     * methods and the setters ignore it.
     */
    private var isTracking = false
    /**
     * Replaced as a whole by startSession; within a session keys are overwritten and never
     * removed, so a value such as alg_hit stays in every later event.
     */
    private var sessionParams = ConcurrentHashMap<String, Any>()
    /**
     * Maps a stage key to its start time in epoch milliseconds; a finish call whose key has no
     * entry reports nothing.
     */
    private var stageTimestamps = HashMap<String, Long>()

    /**
     * 停止追踪并重置阶段计时，之后各阶段不再上报
     */
    fun reset() {
        // Leaves sessionParams as it is; only the gate and the stage timers change.
        isTracking = false
        restartStages()
    }

    /**
     * 开始新一轮拍搜链路追踪
     * @param source 拍搜入口来源
     */
    fun startSession(source: String, scene: String) {
        // The map is filled completely before it is swapped in, and tracking is switched on last,
        // after the timers are reset.
        val params = ConcurrentHashMap<String, Any>()
        params["task_id"] = UUID.randomUUID().toString()
        params["source"] = source
        params["create_timestamp"] = System.currentTimeMillis()
        params["scene"] = scene
        sessionParams = params
        restartStages()
        isTracking = true
    }

    /**
     * 重置阶段统计耗时
     */
    private fun restartStages() {
        // A new map drops start times left by the previous session, so a finish call cannot
        // measure from a stale start; photo_take is seeded here because it has no start method of
        // its own.
        stageTimestamps = HashMap()
        stageTimestamps["photo_take"] = System.currentTimeMillis()
    }

    /**
     * 完成拍照
     */
    fun finishPhotoTake() {
        if (!isTracking) return
        // If no start time is stored, let skips the whole block and nothing is sent.
        val timestamp = stageTimestamps["photo_take"]
        timestamp?.let {
            sessionParams["stage"] = "photo_take"
            // For example, a start at 1000 and a current time of 1450 give "450"; stage_timestamp
            // reads the clock again, so it can be a little later than the end used for the
            // duration.
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 开始虚图检测
     */
    fun startBlurDetect() {
        // Runs even when tracking is off; a start made before startSession is discarded when
        // restartStages replaces the map.
        stageTimestamps["blurred_detect"] = System.currentTimeMillis()
    }

    /**
     * 完成虚图检测
     * @param algHit 是否命中虚图算法
     * @param version 虚图算法版本号
     */
    fun finishBlurDetect(algHit: Boolean, version: String) {
        if (!isTracking) return
        val timestamp = stageTimestamps["blurred_detect"]
        timestamp?.let {
            sessionParams["stage"] = "blurred_detect"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            // alg_hit is a key shared with direction rectify, so a later rectify event overwrites
            // the blur value.
            sessionParams["alg_hit"] = if (algHit) "1" else "0"
            sessionParams["blurred_version"] = version
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 开始拍搜纠偏
     */
    fun startDirectionRectify() {
        stageTimestamps["direction_rectify"] = System.currentTimeMillis()
    }

    /**
     * 完成拍搜纠偏
     * @param algHit 是否命中纠偏
     * @param version 算法版本
     * @param modelPreload 模型是否预加载
     * @param threadNum 线程数
     */
    fun finishDirectionRectify(
            algHit: Boolean,
            version: String,
            modelPreload: Boolean,
            threadNum: Int
    ) {
        if (!isTracking) return
        val timestamp = stageTimestamps["direction_rectify"]
        timestamp?.let {
            sessionParams["stage"] = "direction_rectify"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["alg_hit"] = if (algHit) "1" else "0"
            // Booleans are sent as "1" or "0", the same encoding used for every flag in this
            // object.
            sessionParams["rectify_model_preload"] = if (modelPreload) "1" else "0"
            sessionParams["rectify_version"] = version
            sessionParams["rectify_thread_num"] = threadNum.toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 开始图片保存
     */
    fun startImageSave() {
        stageTimestamps["image_save"] = System.currentTimeMillis()
    }

    /**
     * 完成图片保存
     * @param width 图片宽度
     * @param height 图片高度
     * @param savePath 图片路径
     * @param resolutionDowngrade 图片是否分辨率降级
     * @param minResolution 最小适配分辨率
     */
    fun finishImageSave(
            width: Int,
            height: Int,
            savePath: String,
            resolutionDowngrade: Boolean,
            minResolution: Int
    ) {
        if (!isTracking) return
        val timestamp = stageTimestamps["image_save"]
        timestamp?.let {
            sessionParams["stage"] = "image_save"
            sessionParams["image_width"] = width.toString()
            sessionParams["image_height"] = height.toString()
            // The format comes from the path text alone; the image is never read.
            sessionParams["image_format"] = detectImageFormat(savePath)
            sessionParams["resolution_downgrade"] = if (resolutionDowngrade) "1" else "0"
            sessionParams["min_resolution"] = minResolution.toString()
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 根据文件图片路径检测图片格式
     */
    private fun detectImageFormat(savePath: String): String {
        // Matches a substring anywhere in the path and tests webp before png. "/a/x.webp" gives
        // webp, "/png/x.jpg" gives png, and a path with neither gives jpeg.
        return when {
            savePath.contains("webp") -> "webp"
            savePath.contains("png") -> "png"
            else -> "jpeg"
        }
    }

    /**
     * 开始上传搜题
     */
    fun startUpload() {
        stageTimestamps["upload"] = System.currentTimeMillis()
    }

    /**
     * 上传搜题成功
     * @param quality 图片质量
     * @param enableOriginalUpload 是否命中大图上传
     */
    fun finishUpload(quality: Int, enableOriginalUpload: Boolean) {
        if (!isTracking) return
        val timestamp = stageTimestamps["upload"]
        timestamp?.let {
            sessionParams["stage"] = "upload"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            // result is a key shared by the upload and search events; a search event overwrites
            // the upload value.
            sessionParams["result"] = "success"
            sessionParams["quality"] = quality.toString()
            sessionParams["enable_original_upload"] = if (enableOriginalUpload) "1" else "0"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 上传搜题失败
     */
    fun failUpload() {
        if (!isTracking) return
        val timestamp = stageTimestamps["upload"]
        timestamp?.let {
            sessionParams["stage"] = "upload"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["result"] = "fail"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
            // Switched off only after the report, so the failure event itself is still sent and
            // later stages are silenced.
            isTracking = false
        }
    }

    /**
     * 上传搜题超时
     */
    fun timeoutUpload() {
        if (!isTracking) return
        val timestamp = stageTimestamps["upload"]
        timestamp?.let {
            sessionParams["stage"] = "upload"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["result"] = "timeout"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
            isTracking = false
        }
    }

    /**
     * 开始搜题
     */
    fun startSearch() {
        stageTimestamps["search"] = System.currentTimeMillis()
    }

    /**
     * 搜题成功
     * @param repeatLoadInterval 重复请求间隔
     * @param sync 仅为 true 时上报
     */
    fun finishSearch(repeatLoadInterval: Long,sync: Boolean?) {
        if (!isTracking) return
        val timestamp = stageTimestamps["search"]
        timestamp?.let {
            sessionParams["stage"] = "search"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["result"] = "success"
            sessionParams["repeat_load_interval"] = repeatLoadInterval.toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            // sync is written only when it is true, and the inner expression then always yields
            // "1". With null or false the key is left unset, or keeps a "1" from an earlier search
            // in the same session.
            if (sync != null && sync) {
                sessionParams["sync"] = if (sync) "1" else "0"
            }
            report()
        }
    }

    /**
     * 搜题失败
     */
    fun failSearch() {
        if (!isTracking) return
        val timestamp = stageTimestamps["search"]
        timestamp?.let {
            sessionParams["stage"] = "search"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["result"] = "fail"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
            isTracking = false
        }
    }

    /**
     * 搜题超时
     */
    fun timeoutSearch() {
        if (!isTracking) return
        val timestamp = stageTimestamps["search"]
        timestamp?.let {
            sessionParams["stage"] = "search"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["result"] = "timeout"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
            isTracking = false
        }
    }

    /**
     * 开始搜题页跳转
     */
    fun startPageRoute() {
        stageTimestamps["page_route"] = System.currentTimeMillis()
    }

    /**
     * 完成搜题页跳转
     */
    fun finishPageRoute() {
        if (!isTracking) return
        val timestamp = stageTimestamps["page_route"]
        timestamp?.let {
            sessionParams["stage"] = "page_route"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 开始搜题结果加载
     */
    fun startResultLoad() {
        stageTimestamps["result_load"] = System.currentTimeMillis()
    }

    /**
     * 完成搜题结果加载
     */
    fun finishResultLoad() {
        if (!isTracking) return
        val timestamp = stageTimestamps["result_load"]
        timestamp?.let {
            sessionParams["stage"] = "result_load"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
        }
    }

    /**
     * 开始拍搜题目渲染到搜索结果页UI耗时
     */
    fun startResultRender() {
        stageTimestamps["result_render"] = System.currentTimeMillis()
    }

    /**
     * 拍搜题目渲染到搜索结果页UI耗时
     * @param algConcurrent 是否并发算法纠偏和虚图
     * @param success 用户当次拍搜是否完成搜题结果页的 Render
     * 若成功，sessionParams["final_result"] 为 success，否则为 fail
     */
    fun finishResultRender(success: Boolean, algConcurrent: Boolean) {
        if (!isTracking) return
        val timestamp = stageTimestamps["result_render"]
        timestamp?.let {
            sessionParams["stage"] = "result_render"
            sessionParams["duration"] = (System.currentTimeMillis() - it).toString()
            val createTimestamp: Long =
                sessionParams["create_timestamp"].toString().toLongOrNull() ?: 0L
            sessionParams["total_duration"] =
                (System.currentTimeMillis() - createTimestamp).toString()
            sessionParams["final_result"] = if (success) "success" else "fail"
            sessionParams["alg_concurrent"] = if (algConcurrent) "1" else "0"
            sessionParams["stage_timestamp"] = System.currentTimeMillis().toString()
            report()
            // Reseeds the photo_take timer before tracking stops, matching the state that reset
            // leaves.
            restartStages()
            isTracking = false
        }
    }

    /**
     * 上报事件
     */
    private fun report() {
        val logParams = LogParams()
        // Read on every report, so each event carries the current device score next to the session
        // fields.
        logParams.put("device_score", DefaultSharedPs.getDeviceScore().toString())
        // Values are passed as Any, so String values and the Long create_timestamp both go in
        // unchanged.
        sessionParams.forEach {
            logParams.put(it.key, it.value)
        }
        // One event name is used for all stages; the stage key tells the events apart.
        Event.create("photo_search")
            .addParams(logParams)
            .log()
    }

    /**
     * Written even when tracking is off, and sent only with the next report; a value set before
     * startSession is lost when the map is replaced.
     */
    fun setImageSize(size: String) {
        sessionParams["image_size"] = size
    }

    /**
     * Like setImageSize, the uri stays in the map and is sent with every later event in the
     * session.
     */
    fun setImageUri(uri: String) {
        sessionParams["image_uri"] = uri
    }
}
