/*
 * Treats the downloaded file at HShare.savePath as the saved result: it adds an extension when
 * needed, asks for a gallery update and reports the outcome. No copy is made, unlike the path
 * through ShareMediaSaver. Only onFailed and onSuccessed have bodies. Both hide the loading dialog
 * when HShare.mContext is a BaseParentActivity, show a toast and pass true or false to
 * HShare.mDownloadCallback.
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
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.toast.HToast
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.FileInputStream

class LocalDownloadListener : IDownloadListener {

    companion object {

        /**
         * Hotfix redirect passed to PatchProxy by each method below; a supported call returns
         * before the method's own body runs.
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

    /**
     * The dialog, failure toast and callback(false) come before logging. The exception, its
     * message and its code are then logged on separate lines, each printing "null" when
     * baseException is null.
     */
    override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(downloadInfo, baseException),
                this,
                quickRedirect,
                false,
                8374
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
                8372
            ).isSupported
        ) {
            return
        }

        HLogger.tag(HShare.TAG).e("onSuccessed DownloadInfo : $downloadInfo")

        // Any exception from the rename or the gallery update lands in catch, which hides the
        // dialog, shows the failure toast and passes false. The success toast and callback(true)
        // run only after every earlier step has returned.
        try {
            // A dot anywhere in the path, including a directory name, skips this step. "/x/img123"
            // might become "/x/img123.jpg" before the gallery sees it.
            if (!HShare.savePath.contains('.')){
                appendImageExtension(HShare.savePath)
            }
            HShare.mContext?.let { context ->
                (context as? BaseParentActivity)?.hideLoadingDialog()
                PathUtils.updateGallery(context, HShare.savePath)
            }
            HToast.show(SaveSuccessToast)
            HShare.mDownloadCallback?.invoke(true)
        } catch (e: Exception) {
            HLogger.tag(HShare.TAG).e("trycatch Exception : $e")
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
     * Reads the file through the stream passed to e.b().a(...) and uses a() of the result as the
     * extension. A null result leaves the path alone, and "jpeg" is written as "jpg". use closes
     * the stream even if the rename throws. The new value is stored in HShare.savePath so that
     * later steps use the renamed path.
     */
    private fun appendImageExtension(filePath: String){
        if (PatchProxy.proxy(
                arrayOf<Any>(filePath),
                this,
                quickRedirect,
                false,
                8373
            ).isSupported
        ) {
            return
        }

        FileInputStream(filePath).use { inputStream ->
            val imageFormat: d = e.b().a(inputStream)
            val extension = imageFormat.a()
            extension?.let { ext ->
                val dstExtension = if (ext == "jpeg") "jpg" else ext
                FileUtils.renameFile(HShare.savePath, HShare.savePath + "." + dstExtension)
                HShare.savePath = HShare.savePath + "." + dstExtension
            }

        }
    }

}
