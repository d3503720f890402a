/*
 * Configures the video engine's data loader once, starts it with the module context, and then acts
 * as its listener. Most engine callbacks do nothing or only log. The one acted on is notification
 * 2: its byte count and elapsed time are turned into a bits-per-second figure on the main thread
 * and stored for getLastSpeedBps. Cache queries go straight to the engine's data loader by cache
 * key.
 */
package com.welsato.module.legendvideo.a

import com.bytedance.common.utility.Logger
import com.welsato.module.legendvideo.LegendVideoManager
import com.welsato.module.legendvideo.lancet.NativeLibraryLoader
import com.welsato.module.legendvideo.utils.CachePaths
import com.welsato.module.legendvideo.utils.ThreadUtils
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.Error
import org.json.JSONObject

object VideoDataLoader : DataLoaderListener {

    private var initialized = false

    /**
     * Last computed speed in bits per second; null until a report with positive bytes and time
     * arrives.
     */
    private var lastSpeedBps:Double? = null

    //DataLoader 需要严格确保只初始化一次
    fun init() {
        if (initialized) {
            return
        }
        // The flag is set before any engine call, so even if one of them throws, init is never
        // attempted again.
        initialized = true
        // configure engine options before starting the data loader
        TTVideoEngine.setIntValue(8, 1)
        TTVideoEngine.setIntValue(7, 1)
        TTVideoEngine.setIntValue(90, 2)
        TTVideoEngine.setIntValue(91, 0)
        TTVideoEngine.setStringValue(0, CachePaths.getVideoCacheDir())
        TTVideoEngine.setIntValue(1, 200 * 1024 * 1024)
        TTVideoEngine.configBoeSuffix("test-suffix.example")
        // This reads LegendVideoManager.context, so LegendVideoManager.init must have run first or
        // the lateinit access throws.
        TTVideoEngine.startDataLoader(LegendVideoManager.context)
        TTVideoEngine.setDataLoaderListener(this)
    }


    override fun onNotifyCDNLog(log: JSONObject?) {

    }

    override fun dataLoaderError(videoId: String?, errorType: Int, error: Error?) {
        Logger.e("LegendVideoDataLoader", "dataLoaderError videoId = $videoId errorType = $errorType error = $error")
    }

    override fun apiStringForFetchVideoModel(param: Map<String, String>?, videoId: String?, resolution: Resolution?): String? {
        return null
    }

    override fun authStringForFetchVideoModel(videoId: String?, resolution: Resolution?): String? {
        return null
    }

    override fun onLogInfoToMonitor(what: Int, logType: String?, log: JSONObject?) {

    }

    override fun onLogInfo(what: Int, logType: String?, log: JSONObject?) {
        Logger.d("LegendVideoDataLoader", "logType = $logType   log = $log")
    }

    override fun onNotify(what: Int, code: Long, parameter: Long, info: String?) {
        Logger.d("LegendVideoDataLoader", "onNotify what:$what, code:$code, param:$parameter, info:$info")
        when (what) {
            //网速上报 单位字节
            2 -> {
                // For what 2, code is the downloaded byte count and parameter is the elapsed time,
                // which reportSpeed treats as milliseconds.
                val downloadBytes = code
                val costTime = parameter
                // The report runs on the main thread through ThreadUtils, so lastSpeedBps is
                // written there rather than on the callback's thread.
                ThreadUtils.runOnMain(SpeedReportTask(downloadBytes, costTime))
            }
        }
    }

    class SpeedReportTask(private val downloadBytes: Long, private val costTime: Long) : Runnable {
        override fun run() {
            reportSpeed(downloadBytes, costTime)
        }
    }

    fun getLastSpeedBps(): Int{
        // Truncates toward zero and returns 0 before any valid report.
        return lastSpeedBps?.toInt()?:0
    }

    private fun reportSpeed(downloadBytes: Long, costTime: Long) {
        // Zero or negative inputs are dropped, which avoids division by zero and keeps the
        // previous speed.
        if (downloadBytes > 0 && costTime > 0) {
            // Example: 500,000 bytes in 2,000 ms gives 4,000,000 bits / 2.0 s = 2,000,000 bps.
            val speedInBps = downloadBytes * 8.0 / (costTime * 1.0 / 1000)
            lastSpeedBps = speedInBps
            Logger.d("LegendVideoDataLoader", "report network speed seppdInBps = $speedInBps downloadBytes = $downloadBytes, costTime = $costTime")
            com.ss.android.ugc.a.b_2.a().a(speedInBps, downloadBytes.toDouble(), costTime)
        }
    }

    override fun loadLibrary(name: String): Boolean {
        // Failure is reported as false; only Exception is caught, so a thrown Error still
        // propagates.
        return try {
            NativeLibraryLoader.loadNativeLibrary(name)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onLoadProgress(loadProgress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {

    }

    override fun onNotifyCDNLog(info: com.ss.ttvideoengine.utils.a_2?) {

    }

    override fun onTaskProgress(progressInfo: DataLoaderHelper.DataLoaderTaskProgressInfo?) {

    }

    fun getCacheSize(cacheKey: String): Long {
        val videoCacheInfo = DataLoaderHelper.getDataLoader().getCacheInfo(cacheKey)
        // Both cache queries return 0 when getCacheInfo has nothing for the key.
        return videoCacheInfo?.mCacheSizeFromZero ?: 0
    }

    fun getMediaCacheSize(cacheKey: String): Long {
        val videoCacheInfo = DataLoaderHelper.getDataLoader().getCacheInfo(cacheKey)
        return videoCacheInfo?.mMediaSize ?: 0
    }

    override fun getCheckSumInfo(key: String?): String? {
        return null
    }

    override fun getCustomHttpHeaders(url: String?): HashMap<String, String>? {
        return null
    }


}
