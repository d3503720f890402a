package com.welsato.parent.plugin.printpdf

import android.content.Context
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import java.io.File

/**
 * Downloads the PDF that a print screen shows. Subclasses fetch the print data (the PDF's address
 * and name) and hand it to the view's onLoadPrintDataSuccess.
 */
open class PrintPdfPresenter : BaseParentPresenter<PrintView>() {
    private var downloadUrl = ""
    private var downloadDir = ""

    /**
     * Saves pdfUrl as dir/fileName. The loading state shows while it runs; progress goes to
     * onDownloadProgress (0 to 1) and the saved path to onPdfDownloaded.
     */
    fun downloadPdf(context: Context, pdfUrl: String, dir: String, fileName: String) {
        downloadUrl = pdfUrl
        downloadDir = dir
        view.showRetryLoading()
        Downloader.with(context.applicationContext)
            .url(pdfUrl)
            .name(fileName)
            .savePath(dir)
            .retryCount(3)
            .mainThreadListener(object : AbsDownloadListener() {
                override fun onProgress(info: DownloadInfo) {
                    if (!isBaseViewInitialized() || info.totalBytes <= 0) return
                    view.onDownloadProgress(info.curBytes.toFloat() / info.totalBytes)
                }

                override fun onSuccessed(info: DownloadInfo) {
                    if (!isBaseViewInitialized()) return
                    view.showRetryContent()
                    view.onPdfDownloaded(File(dir, fileName).absolutePath)
                }

                override fun onFailed(info: DownloadInfo, e: BaseException) {
                    if (!isBaseViewInitialized()) return
                    view.showRetryError(e.message ?: "")
                    view.onLoadPrintDataFailed(e.message ?: "")
                }
            })
            .download()
    }

    /** Stops the download that downloadPdf started, if any. */
    fun cancelDownload(context: Context) {
        if (downloadUrl.isEmpty()) return
        val downloader = Downloader.getInstance(context.applicationContext)
        downloader.cancel(downloader.getDownloadId(downloadUrl, downloadDir))
    }
}
