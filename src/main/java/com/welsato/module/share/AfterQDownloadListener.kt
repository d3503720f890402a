/*
 * Copies a finished download into shared media storage and reports the outcome through shared
 * state on HShare. Only onFailed and onSuccessed have bodies; every other IDownloadListener
 * callback is empty. Both methods read HShare.mContext and HShare.mDownloadCallback. The success
 * path also reads HShare.fileType, HShare.filePath and HShare.savePath, so these fields must be
 * set before the download starts. Either way the method ends by hiding the loading dialog, showing
 * a toast and passing true or false to the callback. appendImageExtension may rewrite
 * HShare.savePath, and the success path then hands that new value to the gallery update.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.b.d
import com.facebook.b.e
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.utils.FileUtils
import com.welsato.module.share.media.ShareMediaSaver
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.toast.HToast
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.FileInputStream

class AfterQDownloadListener : IDownloadListener {

    companion object {

        /**
         * Hotfix redirect passed to PatchProxy by each method below. When PatchProxy reports a
         * call as supported, that method returns at once and skips its own body.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPrepare(downloadInfo: DownloadInfo?) {

    }

    override fun onStart(downloadInfo: DownloadInfo?) {
    }

    override fun onProgress(downloadInfo: DownloadInfo?) {
    }

    override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
        // The user-facing steps run before any logging: dialog hidden, failure toast, callback
        // false. The log then records the exception, its message and its code on three separate
        // lines. With a null baseException, all three lines print "null".
        if (PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo, baseException),
                this,
                quickRedirect,
                false,
                8380
            ).isSupported
        ) {
            return
        }

        (HShare.mContext as? BaseParentActivity)?.hideLoadingDialog()
        HToast.show(R.string.share_fail_download_save)
        HShare.mDownloadCallback?.invoke(false)
        HLogger.tag(HShare.TAG).e("onFailed BaseException : $baseException")
        HLogger.tag(HShare.TAG).e("onFailed BaseException : ${baseException?.errorMessage}")
        HLogger.tag(HShare.TAG).e("onFailed BaseException : ${baseException?.errorCode}")
    }

    override fun onSuccessed(downloadInfo: DownloadInfo?) {

        if (PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo),
                this,
                quickRedirect,
                false,
                8378
            ).isSupported
        ) {
            return
        }

        HLogger.tag(HShare.TAG).e("onSuccessed DownloadInfo : $downloadInfo")

        try {

            // Video files go through saveVideo and every other file type goes through saveImage.
            // Both read HShare.filePath, not anything from downloadInfo.
            val isSaveSuccess = if (HShare.fileType == FileType.VIDEO) {
                ShareMediaSaver.saveVideo(HShare.filePath)
            } else {
                ShareMediaSaver.saveImage(HShare.filePath)
            }

            if (isSaveSuccess) {
                HLogger.tag(HShare.TAG).e("isSaveSuccess $isSaveSuccess")
                // The dot check covers the whole path, so a dot in any directory name also skips
                // the rename. A bare path such as "/x/img123" gets an extension added.
                if (!HShare.savePath.contains('.')){
                    appendImageExtension(HShare.savePath)
                }
                // This runs after the possible rename, so the gallery update sees the final
                // savePath. With a null mContext, neither the dialog nor the gallery is touched,
                // but the toast and callback still run.
                HShare.mContext?.let { context ->
                    (context as? BaseParentActivity)?.hideLoadingDialog()
                    PathUtils.updateGallery(context, HShare.savePath)
                }
                HToast.show(SaveSuccessToastAfterQ)
                HShare.mDownloadCallback?.invoke(true)
            } else {
                HLogger.tag(HShare.TAG).e("isSaveSuccess $isSaveSuccess")
                (HShare.mContext as? BaseParentActivity)?.hideLoadingDialog()
                HToast.show(R.string.share_fail_download_save)
                HShare.mDownloadCallback?.invoke(false)
            }
        } catch (e: Exception) {
            // Exceptions here end like a failed save: dialog hidden, failure toast, callback false.
            HLogger.tag(HShare.TAG).e("Exception : $e")
            HLogger.tag(HShare.TAG).e(e)
            (HShare.mContext as? BaseParentActivity)?.hideLoadingDialog()
            HToast.show(R.string.share_fail_download_save)
            HShare.mDownloadCallback?.invoke(false)
        }
    }

    override fun onRetry(downloadInfo: DownloadInfo?, baseException: BaseException?) {

    }

    override fun onPause(downloadInfo: DownloadInfo?) {

    }

    override fun onCanceled(downloadInfo: DownloadInfo?) {

    }

    override fun onFirstStart(downloadInfo: DownloadInfo?) {

    }

    override fun onFirstSuccess(downloadInfo: DownloadInfo?) {

    }

    override fun onRetryDelay(downloadInfo: DownloadInfo?, baseException: BaseException?) {

    }

    /**
     * Opens the file at filePath, passes the stream to e.b().a(...) and takes a() of the result as
     * the extension. If that is null, nothing changes. "jpeg" is turned into "jpg", so "/x/img123"
     * read as "jpeg" is renamed to "/x/img123.jpg". use closes the stream even when something
     * throws. Exceptions reach the catch block in onSuccessed.
     */
    private fun appendImageExtension(filePath: String){
        if (PatchProxy.proxy(
                arrayOf<Any>(filePath),
                this,
                quickRedirect,
                false,
                8379
            ).isSupported
        ) {
            return
        }

        FileInputStream(filePath).use { inputStream ->
            val imageFormat: d = e.b().a(inputStream)
            val extension = imageFormat.a()
            extension?.let { ext ->
                val dstExtension = if (ext == "jpeg") "jpg" else ext
                // The rename and the new value are built from HShare.savePath rather than
                // filePath. As called from onSuccessed, both hold the same path.
                FileUtils.renameFile(HShare.savePath, HShare.savePath + "." + dstExtension)
                HShare.savePath = HShare.savePath + "." + dstExtension
            }

        }
    }

}
