/*
 * Shares a single file-type ShareModel to another app by first putting the media in the device
 * camera directory, then handing it over with an ACTION_SEND intent. share checks the OS level,
 * content type and MIME string, asks for storage permission and calls saveMedia. saveMedia either
 * decodes an inline image on an IO scheduler and saves it, or starts a download whose listener
 * reports back through resultCallback. Both paths end in shareMedia on the main thread, and every
 * failure goes through handleShareError, which shows a toast and reports false with an error code.
 */
package com.welsato.module.share.action.custom

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.thread.HSchedulers
import com.welsato.common.ui.utils.PathUtils
import com.welsato.module.share.action.BaseShareAction
import com.welsato.module.share.model.content.ShareContentType
import com.welsato.module.share.model.content.SharePlatform
import com.welsato.module.share.provider.ExternalShareProvider
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.store.HPath
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import org.json.JSONObject
import com.welsato.module.share.model.content.ShareFileContent
import com.welsato.module.share.model.ShareModel
import com.welsato.module.share.ShareCallback
import com.welsato.module.share.ShareConfig
import com.welsato.module.share.utils.BitmapUtils

class XiaoHongShuAction : BaseShareAction() {

    /**
     * Set by each downloadFile call and read by downloadListener; a later call replaces it, so
     * only the most recent download's callback receives the result.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Assigned in downloadFile before the download starts and read by saveMedia's completion
     * block, because the listener callback carries only a Boolean.
     */
    private var currentFilePath = ""

    /**
     * Created once per action instance and reused for every download; only the success and failure
     * callbacks do anything.
     */
    private val downloadListener by lazy {
        object : IDownloadListener {
            override fun onStart(p0: DownloadInfo?) {
            }

            override fun onPrepare(p0: DownloadInfo?) {
            }

            override fun onFirstStart(p0: DownloadInfo?) {
            }

            override fun onProgress(p0: DownloadInfo?) {
            }

            override fun onPause(p0: DownloadInfo?) {
            }

            override fun onRetry(p0: DownloadInfo?, p1: BaseException?) {
            }

            override fun onFirstSuccess(p0: DownloadInfo?) {
            }

            override fun onRetryDelay(p0: DownloadInfo?, p1: BaseException?) {
            }

            override fun onSuccessed(p0: DownloadInfo?) {
                try {
                    resultCallback?.invoke(true)
                } catch (e: Exception) {
                    // If the true callback throws, the same callback is then invoked with false
                    // and the exception is logged.
                    resultCallback?.invoke(false)
                    HLogger.tag("CommunityPostAction").w(e.toString())
                }
            }

            override fun onCanceled(p0: DownloadInfo?) {
            }

            override fun onFailed(p0: DownloadInfo?, p1: BaseException?) {
                resultCallback?.invoke(false)
                // Logs the exception's text, which is the string "null" when no exception is
                // supplied.
                HLogger.tag("CommunityPostAction").w(p1.toString())
            }
        }
    }

    override fun canShare(shareModel: ShareModel): Boolean {
        // True only for enabled FILE content whose platform list is exactly XIAO_HONG_SHU; a list
        // holding it plus any other platform gives false.
        return if (shareModel.getOptions().isDisabled()) false
        else shareModel.getContentType() == ShareContentType.FILE && shareModel.getPlatforms().size == 1 && shareModel.getPlatforms()[0] == SharePlatform.XIAO_HONG_SHU
    }

    override fun share(activity: Activity, shareModel: ShareModel, shareCallback: ShareCallback) {
        // Android 7.0以下不支持小红书分享
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            HToast.show {
                iconId = R.drawable.basebiz_toast_error
                msgId = R.string.share_fail_os_not_supported
            }
            shareCallback.onResult(false)
            return
        }
        // Content that is not ShareFileContent reaches the else branch and fails as SAVE_FAIL.
        val content = shareModel.getContent()
        if (content is ShareFileContent) {
            // The MIME type must split into exactly two parts with a non-empty subtype:
            // "image/png" gives ["image","png"] and passes, while "image" (one part) and "image/"
            // (empty subtype) both fail as SAVE_FAIL, as does an empty URL.
            val urlInfo = content.getMimeType().split("/")
            if (urlInfo.size != 2 || content.getUrl().isEmpty()) {
                handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                return
            }
            if (urlInfo[1].isEmpty()) {
                handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                return
            }

            HPermission
                .with(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onDenied {
                    // A denied permission reports through the same SAVE_FAIL path as invalid
                    // content.
                    handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                }
                .apply {
                    saveMedia(activity, content, shareCallback)
                }
        } else {
            handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
        }
    }

    /**
     * Shows a loading dialog when the activity is a BaseParentActivity, and each branch hides it
     * before sharing or reporting an error.
     */
    private fun saveMedia(
        activity: Activity,
        content: ShareFileContent,
        shareCallback: ShareCallback){
        (activity as? BaseParentActivity)?.showLoadingDialog("")

        val urlInfo = content.getMimeType().split("/")
        // The extension is the MIME subtype already validated in share, so "video/mp4" yields
        // "mp4".
        val ext = urlInfo[1]
        // Inline images are decoded from the content URL string itself instead of being
        // downloaded.
        if (content.isInlineImage()) {
            // Decoding and saving run on the IO scheduler and results are observed on main, so the
            // dialog and startActivity calls happen on the UI thread; any exception during decode
            // or save arrives in onError as SAVE_FAIL.
            Observable.create<String> { emitter ->
                try {
                    val isImageBmp = BitmapUtils.decodeBitmap(content.getUrl())
                    val fileName = generateFileName(ext)
                    val savePath = cameraDir + File.separator + fileName
                    HImageUtils.saveBitmap(isImageBmp, savePath)
                    emitter.onNext(savePath)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
                .subscribeOn(HSchedulers.io())
                .observeOn(HSchedulers.main())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(savePath: String) {
                        (activity as? BaseParentActivity)?.hideLoadingDialog()
                        // The saved file is registered with the gallery before the share intent is
                        // sent.
                        PathUtils.updateGallery(activity, savePath)
                        shareMedia(activity, savePath, MediaType.IMAGE, shareCallback)
                    }

                    override fun onError(e: Throwable) {
                        (activity as? BaseParentActivity)?.hideLoadingDialog()
                        handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                    }
                })
        } else {
            // After a successful download the MIME top-level type picks the media kind: "image"
            // gives IMAGE, "video" gives VIDEO, and anything else, such as "audio", is reported as
            // UNKNOWN.
            downloadFile(content.getUrl(), ext) { result ->
                (activity as? BaseParentActivity)?.hideLoadingDialog()
                // Runs even when the download failed, using the path assigned in downloadFile.
                PathUtils.updateGallery(activity, currentFilePath)
                if (result) {
                    when (urlInfo[0]) {
                        "image" -> shareMedia(activity, currentFilePath, MediaType.IMAGE, shareCallback)
                        "video" -> shareMedia(activity, currentFilePath, MediaType.VIDEO, shareCallback)
                        else -> handleShareError(ErrorCode.UNKNOWN, shareCallback)
                    }
                } else {
                    handleShareError(ErrorCode.SAVE_FAIL, shareCallback)
                }
            }
        }
    }

    private fun downloadFile(url: String, ext: String, callback: ((Boolean) -> Unit)) {
        resultCallback = callback
        val fileName = generateFileName(ext)
        // The downloader is given cameraDir and fileName separately, which together make this same
        // path stored in currentFilePath.
        val savePath = cameraDir + File.separator + fileName
        currentFilePath = savePath

        // Allows up to three retries, and listener callbacks are delivered on the main thread.
        var downloadTask = Downloader.with(NCAppContext.getAppContext())
            .url(url)
            .monitorScene("share")
            .name(fileName)
            .savePath(cameraDir)
            .retryCount(3)
            .mainThreadListener(downloadListener)
        downloadTask.download()
    }

    companion object {
        /**
         * Resolved once when the companion object is initialized and shared by every instance.
         */
        private val cameraDir = HPath.dcimCamera()

        private fun generateFileName(ext: String): String {
            // For ext "png" this gives the generated name followed by ".png"; uniqueness depends
            // entirely on ShareConfig.generateName.
            return "${ShareConfig.generateName()}.${ext}"
        }

        /**
         * Shows the toast that matches the code, then reports failure with a JSON extra, so
         * SAVE_FAIL produces {"error_code":1001}.
         */
        private fun handleShareError(errorCode: ErrorCode, shareCallback: ShareCallback) {
            when (errorCode) {
                ErrorCode.UNKNOWN -> HToast.show {
                    iconId = R.drawable.basebiz_toast_error
                    msgId = R.string.share_fail_unknown
                }
                ErrorCode.SAVE_FAIL -> HToast.show {
                    iconId = R.drawable.basebiz_toast_error
                    msgId = R.string.share_fail_download_save
                }
                ErrorCode.OPEN_FAIL -> HToast.show {
                    iconId = R.drawable.basebiz_toast_warning
                    msgId = R.string.share_fail_app_not_installed
                }
                else -> {}
            }
            val extra = JSONObject().apply { put("error_code", errorCode.code) }
            shareCallback.onResult(false, extra)
        }

        private fun shareMedia(activity: Activity, filePath: String, mediaType: MediaType, shareCallback: ShareCallback) {
            val file = File(filePath)
            // Wraps the file in a content URI under the given FileProvider authority, so the
            // receiving app can read it without access to the file path.
            val imageUri = ExternalShareProvider.getFileUri(
                activity,
                "com.welsato.android.h.parent.share.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_SEND)
            // Sends a wildcard type of the media kind rather than the exact MIME type of the file.
            intent.type = when (mediaType) {
                MediaType.IMAGE -> "image/*"
                MediaType.VIDEO -> "video/*"
            }
            // Limits the intent to one package; if it is not installed, startActivity throws
            // ActivityNotFoundException and the result is OPEN_FAIL with a warning toast.
            intent.`package` = "com.xingin.xhs"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // Grants that package read access to the URI explicitly, in addition to attaching it
            // as EXTRA_STREAM.
            activity.grantUriPermission("com.xingin.xhs", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                activity.startActivity(intent)
                // Success is reported as soon as the activity starts, not when the other app
                // finishes posting.
                shareCallback.onResult(true)
            } catch (e: ActivityNotFoundException) {
                handleShareError(ErrorCode.OPEN_FAIL, shareCallback)
            }
        }

        enum class MediaType {
            IMAGE,
            VIDEO
        }

        /**
         * These codes are what handleShareError places in the error_code field of a failed result.
         */
        enum class ErrorCode(val code: Int) {
            UNKNOWN(1000),
            SAVE_FAIL(1001),
            OPEN_FAIL(1002)
        }
    }
}
