/*
 * Holds the publish page's media list, images or a single video, and drives uploading each item
 * and reacting to taps on it. Events enter through dispatchEvent, and handlers change
 * currentState.mediaList in place or replace the State. Upload flows from uploader report progress
 * back through updateUploadState, which swaps the matching list entry and emits a preview effect.
 * Each upload coroutine is stored in jobs under its uri, so deleting, going back or closing can
 * cancel it. setSameState must follow in-place list edits so observers see a changed State.
 */
package com.welsato.parent.plugin.publish.medialist

import androidx.lifecycle.viewModelScope
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.community_service.proto.Pb_Community_Service
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.store.sp.SpSettings
import com.welsato.parent.plugin.publish.base.BasePublishViewModel
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishMediaType
import com.welsato.parent.plugin.publish.medialist.MediaListContract.*
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MediaListViewModel : BasePublishViewModel<State, MediaListEvent, MediaListEffect>() {

    private val uploader = MiniAppView()

    /**
     * Upload coroutines are stored here by uri; cancel, cancelAll and deleteImage look them up by
     * that same uri.
     */
    private val jobs = UploadJobs()

    override fun createInitialState(): State {
        return createDefaultState()
    }

    fun createDefaultState(): State {
        return State()
    }

    override fun handleEvent(event: MediaListEvent) {
        dispatchEvent(event)
    }

    /**
     * Returns the first list entry only while the page is in VIDEO mode, so video actions do
     * nothing when images are shown.
     */
    private fun getFirstVideoModel(): MediaModel? {
        if (currentState.publishType != PublishMediaType.VIDEO) {
            return null
        }
        return currentState.mediaList.getOrNull(0)
    }

    /**
     * RetryClick goes to clickVideo and NextClick starts a manual upload. Events not listed here
     * are ignored.
     */
    fun dispatchEvent(event: MediaListEvent) {
        HLogger.tag("MediaListViewModel").d("handle event: $event")
        when (event) {
            is MediaListEvent.MediaListChanged -> addData(event.list.toMutableList())
            is MediaListEvent.MediaListReplaced -> updateImageData(event.list.toMutableList())
            is MediaListEvent.ItemClick -> clickImage(event.position)
            is MediaListEvent.ItemRemove -> deleteImage(event.position)
            is MediaListEvent.BackClick -> deleteVideo()
            is MediaListEvent.NextClick -> startVideoUpload(false)
            is MediaListEvent.CloseClick -> cancelUpload()
            is MediaListEvent.RetryClick -> clickVideo()
            else -> {}
        }
    }

    /**
     * The first item's type decides the branch for the whole list. In IMAGE mode, only ids not
     * already present are appended, and only those still NOT_BEGIN are uploaded. In VIDEO mode,
     * the State is replaced outright.
     */
    private fun addData(list: MutableList<MediaModel>) {
        if (list.isEmpty()) {
            return
        }
        val first = list[0]
        when (first.type) {
            PublishMediaType.IMAGE -> {
                val uris = mutableListOf<String>()
                val needUpload = list.size
                for (i in 0 until needUpload) {
                    val media = list[i]
                    val local = currentState.mediaList.firstOrNull { it.id == media.id }
                    if (local != null) {
                        // 已经存在的media需要更新上传状态
                        list[i] = local
                    } else if (media.image.uploadState == UploadState.NOT_BEGIN) {
                        uris.add(media.image.uri)
                    }
                }
                uploadImages(uris)
                // Appended after uploadImages is launched. That coroutine starts on IO, so its
                // first state updates run after this line.
                currentState.mediaList.addAll(list.filter { m -> currentState.mediaList.none { it.id == m.id } })
                setSameState()  // 强制更新页面
            }
            PublishMediaType.VIDEO -> {
                setState { State(publishType = first.type, mediaList = list) }
                // A video that has already begun or finished uploading is shown without restarting
                // it.
                if (first.uploadState == UploadState.NOT_BEGIN) {
                    startVideoUpload(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Compares the new list with the current one position by position. A slot whose id differs is
     * filled with the existing model of that id if one exists, which keeps its upload state.
     * Otherwise it takes the incoming model, and a NOT_BEGIN model is also uploaded.
     */
    private fun updateImageData(list: MutableList<MediaModel>) {
        val uri = mutableListOf<String>()
        val originalList = currentState.mediaList
        for (i in 0 until list.size) {
            var media = list[i]
            val originalModel = originalList.getOrNull(i)
            if (media.id != originalModel?.id) {
                val localModel = originalList.firstOrNull {it.id == media.id }
                if (localModel == null && media.uploadState == UploadState.NOT_BEGIN) {
                    uri.add(media.image.uri)
                }
                media = localModel ?: media

                if (i >= originalList.size) {
                    originalList.add(media)
                } else {
                    originalList[i] = media
                }
            }
        }
        // Dismiss is emitted only when at least one new image needs uploading.
        if (uri.isNotEmpty()) {
            setEffect { MediaListEffect.Dismiss }
        }
        uploadImages(uri)
        setSameState()  // 强制更新页面
    }

    /**
     * Ignores updates for the other media type. It replaces every entry with an equal id, then
     * emits MediaPreview even when no entry matched.
     */
    private fun updateUploadState(model: MediaModel) {
        if (currentState.publishType != model.type) {
            return
        }
        val mediaList = currentState.mediaList
        for (i in mediaList.indices) {
            if (mediaList[i].id == model.id) {
                mediaList[i] = model
            }
        }
        setEffect { MediaListEffect.MediaPreview(model) }
    }

    /**
     *  true 自动上传调用，false 手动继续上传
     */
    private fun startVideoUpload(isAutoFetch: Boolean) {
        val model = getFirstVideoModel() ?: return
        // A missing or unreadable file reads as 0 bytes, which bytesToMegabytes turns into 1.
        val fileSize = bytesToMegabytes(getFileSize(model.video.localUri))
        // 根据用户视频上传操作以及是否进行过视频大小提示决定是否暂停视频上传
        if (isAutoFetch && !NetworkUtils.isWifiNet()) {
            // 不是wifi，文件超过20M或未提示过文件大小时，暂停上传并提示文件大小
            if (fileSize > 20 || !SpSettings.hasShownVideoSizeTip()) {
                val video = model.video.copy(model.video.localUri, UploadState.Pause, 0L)
                updateUploadState(model.copy(video = video))
                SpSettings.setVideoSizeTipShown(true)
                setEffect { MediaListEffect.FileSizeChecked(fileSize) }
            } else {
                uploadVideo(model.video.localUri)
            }
        } else {
            // wifi，或手动点击按钮，直接上传视频
            uploadVideo(model.video.localUri)
        }
    }

    /**
     * Adds 1024 KB before the integer division, so 5,000,000 bytes becomes 4882 KB, then 5906 /
     * 1024 = 5.
     */
    private fun bytesToMegabytes(bytes: Long): Long {
        return (bytes / 1024 + 1024) / 1024
    }

    /**
     * Any failure, including a missing file, is logged and gives 0 instead of throwing.
     */
    private fun getFileSize(path: String): Long {
        var fis: FileInputStream? = null
        var fc: FileChannel? = null
        var size: Long = 0
        try {
            val file = File(path)
            if (!file.exists()) {
                throw IOException("File is not exist!")
            }
            fis = FileInputStream(file)
            fc = fis.channel
            size = fc.size()
        } catch (e: Throwable) {
            HLogger.tag("MediaListViewModel").e("Get file size fail: $path, error: $e")
        } finally {
            fis?.close()
            fc?.close()
        }
        return size
    }

    private fun uploadImages(images: List<String>) {
        // The list is fetched on IO, and each returned flow is matched by index to images, so it
        // must line up with the input order. Each flow is then collected in its own Main child
        // job, which is stored under its uri so deleteImage can cancel it.
        viewModelScope.launch(Dispatchers.IO) {
            uploader.uploadAll(images).forEachIndexed { index, flow ->
                val uri = images[index]
                val job = launch(Dispatchers.Main) {
                    val startUploadTime = System.currentTimeMillis()
                    var isSuccess = false
                    // onStart marks the image Uploading and catch marks it Fail. Only Success
                    // emissions are written back, so intermediate progress does not change the
                    // list.
                    flow.flowOn(Dispatchers.IO).catch { e ->
                        HLogger.tag("MediaListViewModel").e("upload video error: $e")
                        updateUploadState(MediaModel(PublishMediaType.IMAGE,
                                image = Image(uri, UploadState.Fail)))
                    }.onStart {
                        updateUploadState(MediaModel(PublishMediaType.IMAGE,
                                image = Image(uri, UploadState.Uploading)))
                    }.onCompletion {
                        // Runs after success, failure or cancellation, and reports the elapsed
                        // milliseconds with the last known success flag.
                        setEffect {
                            MediaListEffect.UploadResult(isSuccess, System.currentTimeMillis() - startUploadTime, PublishMediaType.IMAGE)
                        }
                    }.collect {
                        if (it.image.uploadState == UploadState.Success) {
                            updateUploadState(it)
                            isSuccess = true
                        }
                    }
                }
                jobs.put(uri, job)
            }
        }
    }

    /**
     * Unlike images, every emission updates the list. The success flag therefore reflects only the
     * latest status received before completion.
     */
    private fun uploadVideo(uri: String) {
        val job = viewModelScope.launch(Dispatchers.Main) {
            val startUploadTime = System.currentTimeMillis()
            var isUploadSuccess = false
            uploader.upload(uri)
                .flowOn(Dispatchers.IO)
                .catch { e: Throwable ->
                    HLogger.tag("MediaListViewModel").e("upload video error: $e")
                    updateUploadState(MediaModel(PublishMediaType.VIDEO,
                            video = Video(uri, UploadState.Fail)))
                }
                .onStart {
                    updateUploadState(MediaModel(PublishMediaType.VIDEO,
                            video = Video(uri, UploadState.Uploading, 0L)))
                }
                .onCompletion {
                    setEffect {
                        MediaListEffect.UploadResult(isUploadSuccess, System.currentTimeMillis() - startUploadTime, PublishMediaType.VIDEO)
                    }
                }
                .collect {
                    HLogger.tag("MediaListViewModel").d("video upload status: $it")
                    updateUploadState(it)
                    isUploadSuccess = it.uploadState == UploadState.Success
                }
        }
        // Stored under the localUri passed by startVideoUpload, which is the same key cancelUpload
        // uses.
        jobs.put(uri, job)
    }

    private fun cancelUpload() {
        val videoModel = getFirstVideoModel() ?: return
        // The running upload is stopped and the state becomes Cancel; a retry click then restarts the upload manually.
        jobs.cancel(videoModel.video.localUri)
        val video = videoModel.video.copy(uploadState = UploadState.Cancel)
        updateUploadState(videoModel.copy(video = video))
    }

    private fun clickImage(position: Int) {
        // A Fail tap re-uploads only that image. A Success tap previews every uri in the list,
        // opened at the tapped position. Other states are ignored.
        val media = currentState.mediaList.getOrNull(position) ?: return
        when (media.uploadState) {
            // 点击失败的item，立即触发重新上传
            UploadState.Fail -> uploadImages(listOf(media.image.uri))
            // 上传成功，发起预览事件
            UploadState.Success -> {
                val uris = arrayListOf<String>()
                for (it in currentState.mediaList) {
                    uris.add(it.image.uri)
                }
                setEffect { MediaListEffect.ImagePreview(uris, position) }
            }
            else -> {}
        }
    }

    private fun clickVideo() {
        val model = getFirstVideoModel() ?: return
        when (model.uploadState) {
            // 取消视频上传，继续上传
            UploadState.Cancel -> startVideoUpload(false)
            // 视频预览
            UploadState.Success -> {
                // 没有本地地址 && 没有远程预览地址，去远程获取播放凭证进行预览
                if (model.video.videoModel.isBlank() && model.video.localUri.isBlank())
                    // The token request runs on IO. On any error a toast is shown and no VideoPlay
                    // effect is sent.
                    viewModelScope.launch(Dispatchers.Main) {
                        val req = PB_Ugc.GetVideoPlayAuthTokenReq().apply {
                            this@apply.vid = model.video.vid
                        }
                        try {
                            val resp = withContext(Dispatchers.IO) {
                                Pb_Community_Service.getVideoPlayAuthTokenSync(req)
                            }
                            setEffect { MediaListEffect.VideoPlay(model, resp.playAuthToken) }
                        } catch (t: Throwable) {
                            HLogger.tag("MediaListViewModel").e("get video play auth fail: $t")
                            HToast.show("播放失败")
                        }
                    } else {
                    setEffect { MediaListEffect.VideoPlay(model) }
                }
            }
            // 上传失败的视频，点击重新上传
            UploadState.Fail -> startVideoUpload(true)
            else -> {}
        }
    }

    /**
     * Out-of-range positions are ignored. The removed image's upload job is cancelled by its uri.
     */
    private fun deleteImage(position: Int) {
        val size = currentState.mediaList.size
        if (position < 0 || size <= position) {
            return
        }
        val item = currentState.mediaList.removeAt(position)
        jobs.cancel(item.image.uri)
        setSameState()
    }

    /**
     * Leaving the video resets to an empty IMAGE state and cancels every stored upload, not only
     * the video's.
     */
    private fun deleteVideo() {
        setState { State(publishType = PublishMediaType.IMAGE, mediaList = mutableListOf()) }
        jobs.cancelAll()
    }

    /**
     * The list is edited in place, so the State would otherwise compare equal. Flipping updateFlag
     * makes it differ and forces a page refresh.
     */
    private fun setSameState() {
        setState { copy(updateFlag = !updateFlag) }
    }

    companion object
}
