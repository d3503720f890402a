/*
 * Manages a homework entry's audio clips: it loads existing clips from protos, records new ones
 * into a cache directory, plays or downloads them, and uploads pending ones. State lives in three
 * lists: committedItems (last accepted), snapshotItems (a checkpoint) and items (the working list
 * shown in the view). pausePlayback copies items into the snapshot, resumePlayback promotes the
 * snapshot to committed, and setPlaying(false) rolls items back to the snapshot. startRecording
 * must run first, because it initializes the lateinit audioDir that recording, downloading and
 * deletion all use.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.audiorecorder.AudioRecordCallback
import com.welsato.parent.module.audiorecorder.AudioRecorder
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.tools.AudioUploadLogger
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.ss.ttuploader.TTVideoInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AudioRecorderPresenter<T : AudioRecorderContract.RecorderListener>(
    view: T?,
    private val context: Context,
    private val homeworkId: Long?,
    private val subjectId: Long?,
    private val audios: List<Model_Common.Audio>?
) : AudioRecorderContract.RecorderView {
    companion object {
        private const val CACHE_DIR_NAME = "audio_cache"
    }

    /**
     * Nullable; callbacks are skipped when it is null, except in setPlaying, which dereferences it
     * with !!.
     */
    private val view: T? = view

    /**
     * Mutable so appendIdsToDirName can extend it in place; with homeworkId 5 and subjectId 7 it
     * becomes "audio_cache_5_7".
     */
    private var cacheDirName = CACHE_DIR_NAME
    private lateinit var audioDir: File
    // 录音中涉及到的文件，信息，都会保存在这里
    private var currentPath: String? = null

    /**
     * The three lists are compared by List equality in isRecording, so their element order and
     * contents both matter.
     */
    private var committedItems: List<AudioStruct> = emptyList()
    private var snapshotItems: List<AudioStruct> = emptyList()
    private var items: MutableList<AudioStruct> = arrayListOf()

    private val recorder: AudioRecorder = AudioRecorder()
    private val player: AudioPlayer = AudioPlayer

    /**
     * Gates starting and stopping a recording; storagePermissions alone gates playback.
     */
    private var recordPermissions = arrayListOf(
        "android.permission.RECORD_AUDIO",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )
    private var storagePermissions = arrayListOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )


    /**
     * A null id is skipped, so with only subjectId 7 the name is "audio_cache_7".
     */
    private fun appendIdsToDirName() {
        if (homeworkId != null) {
            cacheDirName += "_$homeworkId"
        }

        if (subjectId != null) {
            cacheDirName += "_$subjectId"
        }
    }

    /**
     * 准备好录音需要的文件夹，并加载已有的录音
     */
    override fun startRecording() {
        // The directory is wiped before loading; loaded items carry their parsed URIs rather than
        // files in that directory, so the wipe does not drop them.
        prepareAudioDir()
        loadAudios()
    }

    /**
     * UI 获取录音权限，如果有权限了，就开始录音
     * 如果播放中的话，先停止播放
     */
    override fun stopRecording() {
        HPermission.with(context).isCallOnStart().permissions(recordPermissions).apply {
        }
        // Recording starts only when no permission is denied; otherwise the call does nothing.
        val deniedList = PermissionUtils.checkPermissions(context, recordPermissions)
        if (deniedList.isEmpty()) {
            if (player.isPlaying()) {
                player.stop()
            }
            // Playback is stopped first so the player and the recorder are not active together.
            recorder.setOutputDir(audioDir.absolutePath)
            recorder.startRecording()
        }
    }

    override fun setLoading(isCancel: Boolean) {
        val deniedList = PermissionUtils.checkPermissions(context, recordPermissions)
        if (deniedList.isEmpty()) {
            // A false result clears the path, ends the view's recording state and shows a toast,
            // so nothing is added.
            if (recorder.stopRecording()) {
                currentPath = recorder.outputPath
            } else {
                currentPath = null
                this.view?.onRecordFinished()
                HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_audio_onemin))
            }
            // Cancelling deletes the new file and clears the path, which skips the block below.
            if (isCancel) {
                currentPath?.let {
                    recorder.deleteFile(File(it))
                    currentPath = null
                }
            }
            currentPath?.let {
                if (File(it).exists()) {
                    // At most three clips are kept: a fourth file is deleted, but the view is
                    // still notified with the unchanged list.
                    if (items.size == 3) {
                        recorder.deleteFile(File(it))
                    } else {
                        val uri = Uri.fromFile(File(it))
                        // The millisecond duration is divided as an integer, so 2500 ms becomes 2
                        // seconds.
                        val duration = player.getDuration(context, Uri.fromFile(File(it))) / 1000
                        val audio = AudioStruct(uri, duration)
                        items.add(audio)
                    }
                    this.view?.onAudiosChanged(items)
                }
                this.view?.onStatusChanged(items.size)
            }
        }
    }

    /**
     * 播放对应位置的录音，不是本地文件的先下载
     */
    override fun onAudioSelected(position: Int, currentPlay: AudioRecordCallback) {
        HPermission.with(context).isCallOnStart().permissions(storagePermissions).apply {
        }
        val deniedList = PermissionUtils.checkPermissions(context, storagePermissions)
        if (deniedList.isEmpty()) {
            if (player.isPlaying()) {
                player.stop()
            }
            // position must be a valid index into items, or this throws.
            val audio = items[position]
            if (audio.isLocalFile()) {
                player.play(context, audio.fileUri, currentPlay)
            } else {
                // Remote clips are downloaded into audioDir; on success the item's URI is replaced
                // with the local one, so the next selection plays it directly.
                val downloadManager = AudioDownloadManager()
                downloadManager.downloadAudio(audioDir, audio.fileUri, object : AudioDownloadManager.AudioDownloadCallback {
                    override fun onSuccess(fileUri: Uri) {
                        player.play(context, fileUri, currentPlay)
                        audio.fileUri = fileUri
                    }

                    override fun onFailure() {
                    }
                })
            }
        }
    }

    override fun setStatus(status: Int) {
        // The status argument is ignored; this only stops the player.
        player.stop()
    }

    override fun setProgress(position: Int) {
        if (player.isPlaying()) {
            player.stop()
        }
        // Files that are still in the snapshot stay on disk, so a rollback through
        // setPlaying(false) can bring them back with their files.
        val audio = items[position]
        if (audio.isLocalFile() && audio !in snapshotItems) {
            // Only local files absent from the snapshot are deleted from disk; other items are just dropped from the list.
            recorder.deleteFile(audio.fileUri.toFile())
        }
        items.removeAt(position)
        this.view?.onAudiosChanged(items)
    }

    override fun isRecording(): Boolean {
        // True whenever the working list differs element-wise from the committed list, for example
        // after one clip is added.
        return committedItems != items
    }
    private fun prepareAudioDir() {
        appendIdsToDirName()
        audioDir = File(context.externalCacheDir, cacheDirName)
        // Clears files left over from an earlier session before the directory is recreated.
        deleteRecursively(audioDir)
        audioDir.mkdirs()
        recorder.attachContext(NCAppContext.getAppContext())
    }
    override fun pausePlayback() {
        snapshotItems = items.toList()
    }

    override fun resumePlayback() {
        committedItems = snapshotItems.toList()
    }
    override fun setPlaying(isForce: Boolean) {
        if (player.isPlaying()) {
            player.stop()
        }
        // Does nothing when the directory is missing; isForce removes every file but leaves the
        // in-memory lists untouched.
        if (audioDir.exists()) {
            if (!isForce) {
                // 放弃了录音
                items = snapshotItems.toMutableList()
                // Throws if the view is null.
                this.view!!.onAudiosChanged(items)
            } else {
                // 彻底删除
                deleteRecursively(audioDir)
            }
        }
    }
    @Suppress("ReturnCount", "LongMethod")
    override suspend fun loadAudioList() = suspendCoroutine<List<Model_Common.Audio>> { sp ->
        if (!isRecording()) {
            sp.resume(committedItems.map { it -> it.toAudioProto() })
            return@suspendCoroutine
        }
        // Holds the snapshot items whose vid equals "INVALID_VID"; only these are uploaded.
        val count = snapshotItems.filter { it.vid == "INVALID_VID" }
        var tmpCount = 0
        var failed = false
        if (count.isEmpty()) {
            sp.resume(snapshotItems.map { it -> it.toAudioProto() })
            return@suspendCoroutine
        }
        // Uploads run concurrently with a 5-second timeout each; tmpCount counts successes, and
        // the coroutine resumes once all succeed, so with 2 pending it resumes on the second
        // onNext.
        count.forEach {
            val startTime = System.currentTimeMillis()
            HUpload.toolUploadClient().uploadVideoWithRxJava(it.fileUri.path)
                .ioMain()
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(object : HObserver<TTVideoInfo>() {

                    override fun onNext(videoInfo: TTVideoInfo) {
                        it.vid = videoInfo.mVideoId
                        tmpCount++
                        AudioUploadLogger.logUploadResult(true, System.currentTimeMillis() - startTime)
                        if (count.size == tmpCount) {
                            sp.resume(snapshotItems.map { it -> it.toAudioProto() })
                        }
                    }

                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("AudioPresenter").e(msg)
                        AudioUploadLogger.logUploadResult(false, System.currentTimeMillis() - startTime)
                        // The flag makes sure the coroutine resumes with only the first error;
                        // after a failure tmpCount can never reach the total, so no success resume
                        // follows.
                        if (!failed) {
                            failed = true
                            sp.resumeWithException(e)
                        }
                    }
                })
        }
    }

    /**
     * Uploads pending snapshot items without waiting, using a 20-second timeout; successes only
     * update each item's vid, and nothing is reported back.
     */
    override fun deleteRecording() {
        val count = snapshotItems.filter { it.vid == "INVALID_VID" }
        count.forEach {
            val startTime = System.currentTimeMillis()
            HUpload.toolUploadClient().uploadVideoWithRxJava(it.fileUri.path)
                .ioMain()
                .timeout(20, TimeUnit.SECONDS)
                .subscribe(object : HObserver<TTVideoInfo>() {

                    override fun onNext(videoInfo: TTVideoInfo) {
                        it.vid = videoInfo.mVideoId
                        AudioUploadLogger.logUploadResult(true, System.currentTimeMillis() - startTime)
                    }

                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("AudioPresenter").e(msg)
                        AudioUploadLogger.logUploadResult(false, System.currentTimeMillis() - startTime)
                    }
                })
        }
    }

    private fun loadAudios() {
        val list = mutableListOf<AudioStruct>()
        // An empty list returns early, leaving the lists empty and the view unnotified; a null
        // list falls through and notifies the view with empty lists.
        if (audios != null && audios.size == 0) {
            return
        }
        audios?.forEach { audio ->
            if (audio.urlList.size != 0) {
                // Only the first URL is used; audios without URLs are skipped.
                val uri = Uri.parse(audio.urlList[0])
                val duration = audio.duration / 1000
                val vid = audio.vid
                list += AudioStruct(uri, duration, vid)
            }
        }
        // All three lists start equal, so isRecording is false until the working list changes.
        committedItems = list.toList()
        snapshotItems = list.toList()
        items = list.toMutableList()

        this.view?.onStatusChanged(items.size)
        this.view?.onAudiosChanged(items)
    }

    /**
     * Returns the snapshot's clip count, while getCurrentDuration returns the working list's
     * count.
     */
    override fun getMaxDuration(): Int {
        return snapshotItems.size
    }

    override fun getCurrentDuration(): Int {
        return items.size
    }

    /**
     * Deletes depth-first, files before their directory, and ignores the result of each delete.
     */
    private fun deleteRecursively(file: File) {
        if (!file.exists()) {
            return
        }

        file.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                deleteRecursively(child)
            } else {
                child.delete()
            }
        }
        file.delete()
    }

}
