/*
 * Saves local videos into the device video collection, opens the platform video picker, and runs
 * preload jobs on TTVideoEngine for a mini app. Each createPreloadVideoTask call builds a
 * VideoPreloadTask, stores it in preloadTasks, wires a listener that relays outcomes through
 * BdpPool.postMain, and starts it. The task picks one source (video model, then vid, then plain
 * URL), queues one engine item, and learns an engine key that cancel later uses.
 * cancelPreloadVideoTask and onDestroy find tasks only through preloadTasks, so only tasks still
 * in that list can be cancelled through the service.
 */
package com.tt.miniapp.business.media

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.media.BdpMediaService
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.appbase.service.protocol.media.VideoService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.PreloaderURLItem
import com.ss.ttvideoengine.PreloaderVidItem
import com.ss.ttvideoengine.PreloaderVidItemListener
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import com.tt.miniapp.util.FileUtils2
import com.tt.miniapp.video.url.VideoUrlHelper
import com.tt.miniapp.video.engine.VideoEngineInitializer
import com.tt.miniapphost.util.AppBrandLogger2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import kotlin.collections.ArrayList
import org.json.JSONException
import org.json.JSONObject

class VideoServiceImpl(context: BdpAppContext): VideoService(context) {

    /**
     * Lower-case extensions accepted by saveVideoToAlbum; the path's extension is lower-cased
     * before the lookup, so ".MP4" matches ".mp4".
     */
    private val videoSuffixes = listOf(".mp4", ".3gp", ".mpeg", ".avi", ".mov", ".wmv", ".vob", ".m4v", ".webm", ".rmvb", ".mkv", ".f4v", ".flv")

    /**
     * Source of task ids: the first preload task gets 0, the next 1, and so on for the life of
     * this service, and an id is never handed out twice.
     */
    private var taskCounter = 0
    /**
     * Tasks that have started and have neither succeeded nor been cancelled; failed tasks stay
     * here until they are cancelled or onDestroy runs.
     */
    val preloadTasks by lazy { ArrayList<VideoPreloadTask>() }

    init {
        // Runs when the service is constructed, so engine setup comes before any preload task this
        // service queues.
        VideoEngineInitializer.initialize(context)
    }

    override fun saveVideoToAlbum(filePath: String, callback: ResultLessCallback) {
        // Checks run in this order: empty path, read permission, existence, then extension; the
        // first one that fails decides the cause reported.
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
            return
        }
        val pathService = appContext.getService(PathService::class.java)
        if (!pathService.isReadable(filePath)) {
            callback.onFailed(CAUSE_FILE_PERMISSION_DENIED, "No read permission.")
            return
        }
        // Existence is tested on the resolved real path, while the extension is taken from the
        // path as given.
        val file = File(pathService.toRealPath(filePath))
        if (!file.exists()) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
            return
        }
        // The extension runs from the last dot of the whole path: "dir/clip.Mov" gives ".mov" and
        // passes, "clip" gives null, and "dir.v/clip" gives ".v/clip"; the last two are rejected.
        val lastDot = filePath.lastIndexOf(".")
        val suffix = if (lastDot >= 0) {
            filePath.substring(lastDot).toLowerCase()
        } else {
            null
        }
        if (suffix == null || suffix !in videoSuffixes) {
            callback.onFailed(CAUSE_FORMAT_NOT_SUPPORT, "Format not support")
            return
        }

        try {
            val context = appContext.applicationContext
            val resolver: ContentResolver? = context.contentResolver
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues()
            values.put(MediaStore.Video.Media.TITLE, file.name)
            values.put(MediaStore.Video.Media.MIME_TYPE, FileUtils2.getMimeType(file))
            // The insert returns the new entry's URI, which is then opened for writing so the
            // file's bytes are copied into it; use closes both streams even if the copy throws.
            val insertUri = resolver!!.insert(uri, values)
            val inputStream: InputStream? = FileInputStream(file)
            inputStream.use {
                val outputStream: OutputStream? = resolver.openOutputStream(insertUri)
                outputStream.use {
                    IOUtils.copy(inputStream, outputStream)
                }
            }
            // Sends the media scanner broadcast for the new entry's URI.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri))
        } catch (e: FileNotFoundException) {
            callback.onFailed(ImageService.CAUSE_NO_SUCH_FILE, "File not exists")
            AppBrandLogger2.logError("MiniAppSchemaParseHelper", e)
            return
        }
        callback.onSucceed()
    }

    override fun chooseVideo(sourceFlag: Int, maxDuration: Int, callback: ResultCallback<List<String>>) {
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "Can't get current activity.")
            return
        }
        // Each source flag is a bit test: a sourceFlag with both the SOURCE_GALLERY and
        // SOURCE_CAMERA bits set passes true for both, and the adapter turns the picked entries
        // into paths.
        BdpManager.getInst().getService(BdpMediaService::class.java).chooseVideo(activity, maxDuration, sourceFlag and SOURCE_GALLERY > 0, sourceFlag and SOURCE_CAMERA > 0, VideoChooseCallbackAdapter(callback))
    }

    override fun createPreloadVideoTask(
        size: Long,
        src: String?,
        vid: String?,
        apiString: String?,
        authToken: String?,
        vidDataSourceUrl: String?,
        videoModel: String?,
        resolution: String?,
        onSucceed: ((Int) -> Unit)?,
        onFailed: ((Int, Exception) -> Unit)?
    ): DataFetchResult<Int> {
        // A missing app id becomes an empty key prefix.
        val appId = appContext.appInfo.appId
        val task = VideoPreloadTask(appId ?: "", taskCounter++, size, src, vid, apiString, authToken, vidDataSourceUrl, videoModel, resolution)
        preloadTasks.add(task)
        // The listener is attached before start because start can report invalid params
        // synchronously, before any engine callback.
        task.listener = { state, e ->
            BdpPool.postMain {
                when (state) {
                    VideoPreloadTask.State.SUCCEED -> {
                        onSucceed?.invoke(task.taskId)
                        // Only success drops the task from the list; after an error it stays until
                        // cancelPreloadVideoTask or onDestroy.
                        preloadTasks.remove(task)
                    }
                    VideoPreloadTask.State.ERROR -> {
                        // Every ERROR report carries a non-null exception: invalid params carry
                        // IllegalArgumentException, and engine failures carry RuntimeException.
                        onFailed?.invoke(task.taskId, e!!)
                    }
                }
            }
        }
        task.start()
        // The id is returned at once; the outcome arrives later through onSucceed or onFailed.
        return DataFetchResult.createOK(task.taskId)
    }

    override fun cancelPreloadVideoTask(taskId: Int): BaseOperateResult {
        // An unknown id, including one that already succeeded or was cancelled, returns OK with
        // nothing to do.
        val task = preloadTasks.firstOrNull { it.taskId == taskId }
        return if (task == null) {
            BaseOperateResult.createOK()
        } else {
            task.cancel()
            preloadTasks.remove(task)
            BaseOperateResult.createOK()
        }
    }

    override fun onDestroy() {
        // Every listed task is cancelled before the list is emptied: tasks with a known key are
        // cancelled in the engine now, and the rest when their key arrives.
        preloadTasks.forEach {
            it.cancel()
        }
        preloadTasks.clear()
    }

    /**
     * One preload job: start picks the source and queues one engine item, engine callbacks fill
     * videoKey and fire listener, and cancel uses videoKey or the cancelled flag to stop the
     * engine work.
     */
    class VideoPreloadTask(
        private val keyPrefix: String,
        val taskId: Int,
        private val size: Long,
        private val src: String?,
        private val vid: String?,
        private val apiVersion: String?,
        private val authToken: String?,
        private val vidDataSourceUrl: String?,
        private val videoModel: String?,
        private val resolutionName: String?) {

        enum class State {
            SUCCEED,
            ERROR
        }

        /**
         * Engine key for this job: set from the MD5 of src before a URL item is queued, or from
         * the first URL info the engine reports for vid and video-model items.
         */
        var videoKey: String? = null

        var listener: ((State, Exception?) -> Unit)? = null

        /**
         * Written by cancel and read inside engine callbacks; volatile makes a cancel visible
         * there.
         */
        @Volatile
        private var cancelled = false

        fun start() {
            // The requested name is matched case-insensitively against each resolution's
            // video-type name; an empty name or no match falls back to SuperHigh.
            val resolution = if (resolutionName.isNullOrEmpty()) {
                Resolution.SuperHigh
            } else {
                val res = Resolution.getAllResolutions().find {
                    it.toString(VideoRef.TYPE_VIDEO).equals(resolutionName, true)
                }
                res ?: Resolution.SuperHigh
            }

            when {
                // Sources follow a fixed precedence: a non-empty videoModel wins over vid, which
                // wins over src; with none of them the task fails with invalid params.
                !videoModel.isNullOrEmpty() -> {
                    preloadVideoModel(videoModel, resolution)
                }
                !vid.isNullOrEmpty() -> {
                    preloadVid(vid, apiVersion, authToken, vidDataSourceUrl, resolution)
                }
                !src.isNullOrEmpty() -> {
                    preloadUrl(src)
                }
                else -> {
                    notifyInvalidParams()
                }
            }
        }

        private fun preloadUrl(src: String) {
            // The key depends on src alone, so it is known before the item is queued and cancel
            // can use it at once.
            videoKey = TTVideoEngine.computeMD5(src)
            val item = PreloaderURLItem(videoKey, null, size, arrayOf(src))
            item.setCallBackListener(object : IPreLoaderItemCallBackListener {
                override fun preloadItemInfo(callBackInfo: PreLoaderItemCallBackInfo?) {
                    if (callBackInfo == null) return
                    // Key 2 reports success, and keys 3 and 5 report failure; any other key is
                    // ignored.
                    when(callBackInfo.getKey()) {
                        2 -> {
                            notifySuccess()
                        }
                        3,
                        5 ->{
                            notifyFailure()
                        }
                        else -> {}
                    }
                }
            })
            TTVideoEngine.addTask(item)
        }

        private fun preloadVid(vid: String,
                               apiVersion: String?,
                               authToken: String?,
                               vidDataSourceUrl: String?,
                               resolution: Resolution) {
            // The item is built before the parameter check, but on invalid params it is never
            // queued.
            val item = PreloaderVidItem(vid, resolution, size,false)
            // Both apiVersion and vidDataSourceUrl are required; missing either fails the task
            // with invalid params.
            if (apiVersion.isNullOrEmpty() || vidDataSourceUrl.isNullOrEmpty()) {
                notifyInvalidParams()
                return
            }
            // A non-numeric apiVersion falls back to 2: for example "3" gives 3 and "v3" gives 2.
            item.mApiVersion = apiVersion.toIntOrNull() ?: 2
            item.mListener = object : PreloaderVidItemListener {
                override fun apiString(param: MutableMap<String, String>?, sdkVid: String?, apiVersion: Int): String {
                    // VideoUrlHelper.buildApiUrl builds the request URL from vidDataSourceUrl and
                    // the engine's params.
                    return VideoUrlHelper.buildApiUrl(vidDataSourceUrl, param)
                }

                override fun authString(sdkVid: String?, apiVersion: Int): String {
                    return authToken ?: ""
                }

                override fun onUsingUrlInfos(urlInfos: MutableList<VideoInfo>?) {
                    if (urlInfos == null || urlInfos.size == 0) {
                        return
                    }
                    val videoInfo = urlInfos[0]
                    // Later infos are ignored; if cancel ran before this point, the engine task is
                    // cancelled now with the new key.
                    videoKey = videoInfo.getValueStr(15)
                    if (cancelled) TTVideoEngine.cancelPreloadTask(videoKey)
                }
            }
            item.setCallBackListener(object : IPreLoaderItemCallBackListener {
                override fun preloadItemInfo(callBackInfo: PreLoaderItemCallBackInfo?) {
                    if (callBackInfo == null) return
                    when(callBackInfo.getKey()) {
                        2 -> {
                            // Same effect as notifySuccess.
                            listener?.invoke(State.SUCCEED, null)
                        }
                        3,
                        5 -> {
                            notifyFailure()
                        }
                    }
                }
            })
            TTVideoEngine.addTask(item)
        }

        private fun preloadVideoModel(videoModel: String,
                                      resolution: Resolution) {
            val videoRef = VideoRef()
            // A JSON parse error reports invalid params, and nothing is queued.
            try {
                videoRef.extractFields(JSONObject(videoModel))
            } catch (e: JSONException) {
                notifyInvalidParams()
                return
            }
            val model = VideoModel()
            model.setVideoRef(videoRef)
            val item = PreloaderVideoModelItem(model, resolution, size, false)
            item.setCallBackListener(object : IPreLoaderItemCallBackListener {
                override fun preloadItemInfo(callBackInfo: PreLoaderItemCallBackInfo?) {
                    if (callBackInfo == null) return
                    when(callBackInfo.getKey()) {
                        1 -> {
                            // Key 1 carries the URL infos for the model; as in the vid path, the
                            // first info supplies videoKey and triggers any pending cancel.
                            val list = callBackInfo.usingUrlInfos
                            if (list != null && list.size > 0) {
                                videoKey = list[0].getValueStr(15)
                                if (cancelled) TTVideoEngine.cancelPreloadTask(videoKey)
                            }
                        }
                        2 -> {
                            notifySuccess()
                        }
                        3,
                        5 ->{
                            notifyFailure()
                        }
                    }
                }
            })
            TTVideoEngine.addTask(item)
        }

        fun cancel() {
            // Until videoKey is set, the engine cancel is deferred to when the key arrives.
            cancelled = true
            // With a key already known, the engine task is cancelled at once; cancel itself never
            // calls the listener.
            val key = videoKey ?: return
            TTVideoEngine.cancelPreloadTask(key)
        }

        private fun notifyInvalidParams() {
            listener?.invoke(State.ERROR, IllegalArgumentException("failed to parse resource params."))
        }

        /**
         * Shared by all three engine paths for keys 3 and 5.
         */
        fun notifyFailure() {
            listener?.invoke(State.ERROR, RuntimeException("preload failed or canceled."))
        }

        fun notifySuccess() {
            listener?.invoke(State.SUCCEED, null)
        }
    }
}
