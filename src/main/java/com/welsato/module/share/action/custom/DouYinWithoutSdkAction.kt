/*
 * Shares one image or video to an external app without its SDK: the media is first written to a
 * local cache directory, then handed over through an ACTION_SEND intent that carries a content
 * URI. share checks the OS level and picks the first image, else the first video. The image and
 * video handlers check the key, then either download by URL or, for images only, decode and
 * re-save from a URI. Downloads report back through one shared listener, while savePath and
 * resultCallback carry per-call state from downloadAndShare to that listener. Every path ends in
 * sendToDouyin or handleShareError, and each of those reports to the ShareCallback.
 */
package com.welsato.module.share.action.custom

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.thread.HSchedulers
import com.welsato.module.share.ShareCallback
import com.welsato.module.share.ShareConfig
import com.welsato.module.share.action.BaseShareAction
import com.welsato.module.share.util.BitmapUtils
import com.welsato.module.share.model.ShareModel
import com.welsato.module.share.model.content.ImageContent
import com.welsato.module.share.model.content.MultiMediaContent
import com.welsato.module.share.model.content.ShareContentType
import com.welsato.module.share.model.content.SharePlatform
import com.welsato.module.share.model.content.VideoContent
import com.welsato.module.share.provider.ExternalShareProvider
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.store.HPath
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.io.File

/**
 * 不接入抖音 SDK，将图片或视频下载/保存到本地后，通过系统分享发送到抖音。
 */
class DouYinWithoutSdkAction : BaseShareAction() {
    companion object {

        /**
         * Computed once when the companion is initialised. Both the downloader and the bitmap
         * saver write files into this directory, so every path built below starts with it.
         */
        private val shareCacheDir = HPath.getCache() + File.separator + "share"

        /**
         * The numeric code is what handleShareError puts in the failure report under "error_code".
         */
        private enum class ErrorCode(val code: Int) {
            UNKNOWN(1000),//未知
            SAVE_FAIL(1001),//保存文件到本地失败
            OPEN_FAIL(1002),//跳转抖音失败
        }

        private enum class MediaType {
            IMAGE, VIDEO
        }

        /**
         * The whole original file name is appended after the time stamp, so "photo.jpg" becomes
         * formatTime() + ".photo.jpg" and the original extension stays last.
         */
        private fun createFileName(suffix: String): String {
            return ShareConfig.formatTime() + "." + suffix
        }

        /**
         * Shows a toast chosen by code, then reports failure; for OPEN_FAIL the report carries
         * {"error_code":1002}. UNKNOWN falls into the else branch.
         */
        private fun handleShareError(code: ErrorCode, shareCallback: ShareCallback) {
            when (code) {
                ErrorCode.SAVE_FAIL -> HToast.show {
                    setIconId(R.drawable.basebiz_toast_error)
                    setMsgId(R.string.share_fail_download_save)
                }
                ErrorCode.OPEN_FAIL -> HToast.show {
                    setIconId(R.drawable.basebiz_toast_warning)
                    setMsgId(R.string.share_fail_app_not_installed)
                }
                else -> HToast.show {
                    setIconId(R.drawable.basebiz_toast_error)
                    setMsgId(R.string.share_fail_unknown)
                }
            }
            shareCallback.report(false, JSONObject().put("error_code", code.code))
        }

        /**
         * The file is exposed through the provider's content URI rather than a file path, because
         * file URIs cannot be handed to other apps from Android 7.0 on. The read grant lets the
         * target package open the file. Success is reported as soon as startActivity returns, so
         * it only means the target activity was launched. If no activity can take the intent, the
         * user sees the not-installed toast.
         */
        private fun sendToDouyin(activity: Activity, path: String, type: MediaType, shareCallback: ShareCallback) {
            val realPath = File(path)
            val doc = ExternalShareProvider.getUriForFile(activity, "com.welsato.android.h.parent.share.fileprovider", realPath)
            val intent = Intent().apply {
                this.action = Intent.ACTION_SEND
                this.type = if (type == MediaType.IMAGE) "image/*" else "video/*"
                // 抖音手机 app package
                this.setPackage("com.ss.android.ugc.aweme")
                putExtra(Intent.EXTRA_STREAM, doc)
            }
            activity.grantUriPermission("com.ss.android.ugc.aweme", doc, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                activity.startActivity(intent)
                shareCallback.report(true)
            } catch (e: ActivityNotFoundException) {
                handleShareError(ErrorCode.OPEN_FAIL, shareCallback)
            }
        }

    }

    /**
     * Accepts only an enabled config whose content type is DOU_YIN and whose platform list is
     * exactly one DOU_YIN entry. A list holding that platform plus any other is rejected.
     */
    override fun isAvailable(shareModel: ShareModel): Boolean {
        val shareConfig = shareModel.getShareConfig()
        if (shareConfig.isDisabled()) {
            return false
        }
        if (shareModel.getContentType() != ShareContentType.DOU_YIN) {
            return false
        }
        if (shareModel.getPlatforms().size != 1 || shareModel.getPlatforms()[0] != SharePlatform.DOU_YIN) {
            return false
        }
        return true
    }

    /**
     * Images win over videos: when a MultiMediaContent holds both, only the first image is shared.
     * Missing media, or any other content class, is reported as SAVE_FAIL.
     */
    override fun share(activity: Activity, shareModel: ShareModel, shareCallback: ShareCallback) {
        // Below Android 7.0 a toast is shown and failure is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            HToast.show {
                setIconId(R.drawable.basebiz_toast_error)
                setMsgId(R.string.share_fail_os_not_supported)
            }
            shareCallback.report(false)
            return
        }
        val content = shareModel.getContent()
        if (content is MultiMediaContent) {
            val imageContent = content.getImages()?.firstOrNull()
            val videoContent = content.getVideos()?.firstOrNull()

            if (null != imageContent) {
                handleImageShare(activity, imageContent, shareCallback)
            } else if (null != videoContent) {
                handleVideoShare(activity, videoContent, shareCallback)
            } else {
                handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            }
        } else {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
        }
    }

    private fun handleImageShare(activity: Activity, imageContent: ImageContent, shareCallback: ShareCallback) {
        // key 形如 "目录/文件名"，取文件名部分
        val paths = imageContent.getKey().split("/")
        // "dir/photo.jpg" gives ["dir", "photo.jpg"] and passes, while "photo.jpg" (size 1) or
        // "a/b/c.jpg" (size 3) is rejected. A key of "dir/" passes this check but yields an empty
        // name, which the next check catches.
        if (paths.size != 2) {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            return
        }
        val fileName = paths[1]
        if (fileName.isEmpty()) {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            return
        }
        when {
            // A non-empty URL takes precedence over a URI. The loading dialog is shown only if the
            // activity is a BaseParentActivity.
            imageContent.getUrl()?.isNotEmpty() == true -> {
                (activity as? BaseParentActivity)?.showLoadingDialog("")
                // savePath here is the field as it stands when the callback runs, that is, the
                // path set by the most recent downloadAndShare call.
                downloadAndShare(imageContent.getUrl()!!, fileName) {
                    (activity as? BaseParentActivity)?.hideLoadingDialog()
                    if (it) {
                        sendToDouyin(activity, savePath, MediaType.IMAGE, shareCallback)
                    } else {
                        handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                    }
                }
            }
            imageContent.getUri()?.isNotEmpty() == true -> {
                (activity as? BaseParentActivity)?.showLoadingDialog("")
                // Decoding and saving run on the IO scheduler, and the result is delivered on the
                // main thread, where the dialog and the intent are handled. Any exception while
                // loading or saving becomes onError and so SAVE_FAIL.
                Observable.create<String> { emitter ->
                    try {
                        val bm = BitmapUtils.load(imageContent.getUri())
                        val newFileName = createFileName(fileName)
                        val path = "$shareCacheDir${File.separator}$newFileName"
                        HImageUtils.saveBitmap(bm, path)
                        emitter.onNext(path)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }.subscribeOn(HSchedulers.io()).observeOn(HSchedulers.main())
                    .subscribe(object : Observer<String> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(savePath: String) {
                            (activity as? BaseParentActivity)?.hideLoadingDialog()
                            sendToDouyin(activity, savePath, MediaType.IMAGE, shareCallback)
                        }

                        override fun onError(e: Throwable) {
                            (activity as? BaseParentActivity)?.hideLoadingDialog()
                            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                        }

                        override fun onComplete() {
                        }
                    })
            }
            else -> {
                handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            }
        }
    }

    /**
     * Uses the same key check as for images, but videos can only be shared by URL; there is no URI
     * branch.
     */
    private fun handleVideoShare(activity: Activity, videoContent: VideoContent, shareCallback: ShareCallback) {
        val paths = videoContent.getKey().split("/")
        if (paths.size != 2) {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            return
        }
        val fileName = paths[1]
        if (fileName.isEmpty()) {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            return
        }
        when {
            videoContent.getUrl()?.isNotEmpty() == true -> {
                (activity as? BaseParentActivity)?.showLoadingDialog("")
                downloadAndShare(videoContent.getUrl()!!, fileName) {
                    (activity as? BaseParentActivity)?.hideLoadingDialog()
                    if (it) {
                        sendToDouyin(activity, savePath, MediaType.VIDEO, shareCallback)
                    } else {
                        handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                    }
                }
            }
            else -> {
                handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
            }
        }
    }

    /**
     * savePath and resultCallback are written by downloadAndShare before the download starts and
     * read by the completion callbacks. A second download started before the first finishes
     * overwrites both fields.
     */
    private var savePath = ""
    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * The file name is stamped here, so the path stored in savePath matches the name passed to the
     * downloader. For example, a video key "v/clip.mp4" is saved as shareCacheDir/<time>.clip.mp4.
     */
    private fun downloadAndShare(url: String, fileName: String, resultBlock: ((Boolean) -> Unit)) {
        // 先下载到本地
        resultCallback = resultBlock
        val newFileName = createFileName(fileName)
        savePath = "$shareCacheDir${File.separator}$newFileName"
        // The downloader writes to savePath(shareCacheDir) with name(newFileName), the same two
        // parts joined into savePath above. It retries up to three times before calling onFailed.
        Downloader.with(NCAppContext.getAppContext()).url(url)
            .monitorScene("share").name(newFileName)
            .savePath(shareCacheDir)
            .retryCount(3)
            .mainThreadListener(downloadListener)
            .download()

    }

    /**
     * Each action object has one listener instance, created on its first download. It is
     * registered as a main-thread listener, so resultCallback runs on the main thread and can
     * touch dialogs and start the activity.
     */
    private val downloadListener by lazy {
        object : IDownloadListener {
            override fun onPrepare(p0: DownloadInfo?) {
            }

            override fun onStart(p0: DownloadInfo?) {
            }

            override fun onProgress(p0: DownloadInfo?) {
            }

            override fun onFirstStart(p0: DownloadInfo?) {
            }

            override fun onFirstSuccess(p0: DownloadInfo?) {
            }

            override fun onPause(p0: DownloadInfo?) {
            }

            override fun onCanceled(p0: DownloadInfo?) {
            }

            /**
             * If the success callback throws, the exception is logged and the same callback is
             * invoked again with false.
             */
            override fun onSuccessed(p0: DownloadInfo?) {
                try {
                    resultCallback?.invoke(true)
                } catch (exception: Exception) {
                    resultCallback?.invoke(false)
                    HLogger.tag("CommunityPostAction").w(exception.toString())
                }
            }

            override fun onRetry(p0: DownloadInfo?, p1: BaseException?) {
            }

            override fun onRetryDelay(p0: DownloadInfo?, p1: BaseException?) {
            }

            /**
             * Reports failure through the stored callback, which hides any loading dialog and
             * shows the save-failure toast; the exception text is logged.
             */
            override fun onFailed(p0: DownloadInfo?, p1: BaseException?) {
                resultCallback?.invoke(false)
                HLogger.tag("CommunityPostAction").w(p1.toString())
            }
        }
    }


}
