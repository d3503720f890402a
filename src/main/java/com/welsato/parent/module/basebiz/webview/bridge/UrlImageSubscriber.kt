/*
 * Downloads an image from a URL into HPath.dcimCamera() after requesting storage read and write
 * permissions, then emits the saved path. The download is wrapped in a local function passed to
 * the permission helper's apply, while the denial handler holds the same emitter, so whichever
 * branch runs ends the stream. Refusal, cancellation and download failure each end it with an
 * error. On success the file may be renamed to match its real format.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.Manifest
import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.utils.FileUtils
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.permission.HPermission
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

internal class UrlImageSubscriber(private val activity: Activity, private val url: String) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val downloadTask = fun() {
            val name = PathUtils.getImageName()
            // The path is built from the same directory and name that are given to the downloader
            // below, so it points at the file the download writes.
            val filePath = HPath.dcimCamera() + File.separator + name
            Downloader.with(NCAppContext.getAppContext())
                .url(url)
                .monitorScene("share")
                .name(name)
                .savePath(HPath.dcimCamera())
                .retryCount(3)
                .mainThreadListener(object : IDownloadListener {
                    override fun onSuccessed(entity: DownloadInfo) {
                        val extension = ImageSaver.detectImageFormat(filePath)
                        // The name's extension may not match the bytes: for example, "a.jpg" whose
                        // header says png becomes "a.png", and when the format is unknown the
                        // original path is kept.
                        val targetPath = if (extension != null) {
                            val newPath = filePath.substring(0, filePath.lastIndexOf(".")) + "." + extension
                            FileUtils.renameFile(filePath, newPath)
                            newPath
                        } else {
                            filePath
                        }
                        HToast.show(DownloadSuccessToast)
                        emitter.onNext(targetPath)
                        emitter.onComplete()
                    }

                    // Progress, start, pause, retry and similar callbacks emit nothing; only
                    // success, cancel and failure end the stream.
                    override fun onFirstStart(entity: DownloadInfo) {
                    }

                    override fun onStart(entity: DownloadInfo) {
                    }

                    override fun onProgress(entity: DownloadInfo) {
                    }

                    override fun onPause(entity: DownloadInfo) {
                    }

                    override fun onCanceled(entity: DownloadInfo) {
                        emitter.onError(IllegalStateException("download canceled"))
                    }

                    override fun onFirstSuccess(entity: DownloadInfo) {
                    }

                    override fun onPrepare(entity: DownloadInfo) {
                    }

                    // This callback logs the failure and shows its own toast, then the error
                    // reaches ErrorHandlerConsumer, which logs it again and runs the failure
                    // callback.
                    override fun onFailed(entity: DownloadInfo, e: BaseException) {
                        HLogger.tag("ImageSaver").e(e)
                        HToast.show(R.string.basebiz_save_image_download_failure)
                        emitter.onError(IllegalStateException("download failed"))
                    }

                    override fun onRetryDelay(entity: DownloadInfo, e: BaseException) {
                    }

                    override fun onRetry(entity: DownloadInfo, e: BaseException) {
                    }
                })
                .download()
        }
        HPermission.with(activity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .onDenied(PermissionDeniedHandler(emitter))
            .apply(downloadTask)
    }
}
