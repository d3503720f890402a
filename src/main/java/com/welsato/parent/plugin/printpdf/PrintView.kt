package com.welsato.parent.plugin.printpdf

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * What the print presenters tell the print screen: the PDF's address once the print data is in,
 * download progress and the saved file.
 */
interface PrintView : BaseParentView {
    fun onLoadPrintDataSuccess(pdfUrl: String, fileName: String)

    fun onLoadPrintDataFailed(msg: String)

    fun onDownloadProgress(progress: Float)

    fun onPdfDownloaded(pdfPath: String)
}
