/*
 * Drives the preview flow through PrintView callbacks. fetchData or onReload calls the subclass's
 * loadPrintData. onLoadPrintDataSuccess then names the file and starts the presenter download into
 * HPath.cache. Progress goes to the custom loading status, and onPdfDownloaded records the path,
 * marks the PDF loaded and renders it in the PDFView. The share button reads the stored path and
 * file name, and onDestroy cancels an unfinished download and the fade animation.
 */
package com.welsato.parent.plugin.printpdf

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.DateUtil
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.basebiz.store.HPath
import java.io.File

/**
 * Base print-preview screen. Subclasses load the print data. This class downloads the PDF into the
 * cache directory, shows it with a fade-in, and offers sharing. It registers itself as the load,
 * page-change and page-error listeners in displayPdf.
 */
abstract class BasePrintActivity<P : PrintPdfPresenter> : BaseMVPParentActivity<PrintView, P>(),
    PrintView, OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, View.OnClickListener {
    /**
     * Holds the latest fade-in animator so cancelFadeAnimator can stop it in onDestroy; each
     * displayPdf call replaces it.
     */
    private var alphaAnimator: ObjectAnimator? = null

    private val logTag = "module-printpdf"

    /**
     * Empty until onPdfDownloaded; showShareDialog treats an empty path as nothing to share.
     */
    private var pdfPath = ""

    /**
     * After onLoadPrintDataSuccess this always ends in .pdf, and it is the name passed both to the
     * download and to the share dialog.
     */
    private var fileName = ""

    /**
     * Becomes true only in onPdfDownloaded; while it is false, onDestroy asks the presenter to
     * cancel the download.
     */
    private var pdfLoaded = false

    /**
     * Stores the first argument of onPageChanged and is passed as defaultPage, so a later
     * displayPdf call opens at the last reported page; it starts at 0.
     */
    private var pageCount = 0

    /**
     * Assigned in initLoadingStatus during initViews; a download callback that reaches
     * showProgress or updateProgress before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var printLoadingStatus: PrintLoadingStatus

    override fun getNavigationBarTitle(): String {
        return "打印预览"
    }

    override fun getLayoutId(): Int {
        return R.layout.plugin_printpdf_activity_print
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                29954
            ).isSupported
        ) return
        super.onCreate(savedInstanceState)
        // Subclasses override shouldTrackPreview to skip the preview event, which otherwise fires
        // once per onCreate.
        if (shouldTrackPreview()) {
            trackPreview()
        }
    }

    override fun initViews() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29959
            ).isSupported
        ) return
        super.initViews()
        // toolbar can be null, in which case back navigation is not wired.
        toolbar?.activateNavigationBack(this)
        initPrintButton()
        initLoadingStatus()
        setSlideable(false)
    }

    override fun obtainLoadTargetView(): View {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            29957
        )
        if (result.isSupported) {
            return result.result as View
        }
        return findViewById<LinearLayout>(R.id.ll_print_container)
    }

    override fun fetchData() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29960
            ).isSupported
        ) return
        // fetchData and onReload both end in loadPrintData, so a retry simply repeats the
        // subclass's load.
        loadPrintData()
    }

    abstract fun loadPrintData()

    private fun initPrintButton() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29966
            ).isSupported
        ) return
        ViewClickBinder.bindClick(
            this,
            this,
            findViewById<FlatButton>(R.id.fb_print)
        )
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false,
                29962
            ).isSupported
        ) return
        // ClickAgent records the click before the id is dispatched; only fb_print has an action.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fb_print -> showShareDialog()
        }
    }

    override fun loadComplete(i: Int) {
    }

    override fun onPageChanged(i: Int, i1: Int) {
        pageCount = i
    }

    override fun onPageError(i: Int, throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(i, throwable),
                this,
                changeQuickRedirect,
                false,
                29952
            ).isSupported
        ) return
        // Page errors are only logged with the PDF path; no UI state changes here.
        HLogger.tag(logTag).e(throwable, "PrintActivity onPageError pdf加载失败，PDF地址:$pdfPath")
    }

    override fun onReload() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29969
            ).isSupported
        ) return
        loadPrintData()
    }

    override fun onLoadPrintDataSuccess(pdfUrl: String, fileName: String) {
        if (PatchProxy.proxy(
                arrayOf(pdfUrl, fileName),
                this,
                changeQuickRedirect,
                false,
                29958
            ).isSupported
        ) return
        this.fileName = fileName
        // An empty name becomes a timestamp name from generateFileName; otherwise .pdf is
        // appended, so worksheet becomes worksheet.pdf.
        if (fileName.isEmpty()) {
            this.fileName = generateFileName()
        } else {
            this.fileName = "$fileName.pdf"
        }
        val fileDir = HPath.cache
        // The log shows the parameter fileName, not the adjusted this.fileName, because the
        // parameter shadows the property.
        HLogger.tag(logTag)
            .i { "PrintActivity onLoadPrintDataSuccess fileDir:$fileDir fileName:$fileName" }
        // Download progress and completion come back through onDownloadProgress and
        // onPdfDownloaded; the progress view is switched on right after the request.
        presenter.downloadPdf(this, pdfUrl, fileDir, this.fileName)
        printLoadingStatus.showProgress()
    }

    override fun onPdfDownloaded(pdfPath: String) {
        if (PatchProxy.proxy(
                arrayOf(pdfPath),
                this,
                changeQuickRedirect,
                false,
                29951
            ).isSupported
        ) return
        pdfLoaded = true
        this.pdfPath = pdfPath
        displayPdf(pdfPath)
    }

    override fun onDownloadProgress(progress: Float) {
        if (PatchProxy.proxy(
                arrayOf(progress),
                this,
                changeQuickRedirect,
                false,
                29964
            ).isSupported
        ) return
        printLoadingStatus.updateProgress(progress)
    }

    override fun onLoadPrintDataFailed(msg: String) {
        if (PatchProxy.proxy(
                arrayOf(msg),
                this,
                changeQuickRedirect,
                false,
                29967
            ).isSupported
        ) return
    }

    protected fun displayPdf(path: String) {
        if (PatchProxy.proxy(
                arrayOf(path),
                this,
                changeQuickRedirect,
                false,
                29970
            ).isSupported
        ) return
        // Uri.fromFile gives a file-scheme URI for the downloaded file.
        val pdfUri = Uri.fromFile(File(path))
        // The fade starts before loading, so the view goes from 0.4 to full opacity while the PDF
        // renders.
        startFadeIn()
        // Registers this activity for the page-change, load and page-error callbacks, with a
        // spacing of 10 between pages and annotation rendering on.
        findViewById<PDFView>(R.id.pdf_view).fromUri(pdfUri)
            .defaultPage(pageCount)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .spacing(10)
            .onPageError(this)
            .load()
    }

    private fun showShareDialog() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29955
            ).isSupported
        ) return
        // The cached file can be gone even when a path is stored, so both are checked before share
        // targets are offered.
        if (pdfPath.isEmpty() || !File(pdfPath).exists()) {
            showToast(resources.getString(R.string.printpdf_share_error_msg))
            return
        }
        // Runs after the user picks a channel: the channel goes to the subclass's shareToChannel,
        // then setNextHandler is called with this activity.
        PdfShareHelper.showShareDialog(this, pdfPath, this.fileName) { channel ->
            if (!PatchProxy.proxy(
                    arrayOf(channel),
                    this@BasePrintActivity,
                    changeQuickRedirect,
                    false,
                    29950
                ).isSupported
            ) {
                shareToChannel(channel)
                setNextHandler(this@BasePrintActivity)
            }
        }
    }

    abstract fun shareToChannel(channel: String)

    private fun startFadeIn() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29972
            ).isSupported
        ) return
        // Animates PDFView alpha from 0.4 to 1 over 1000 ms; the new animator replaces any earlier
        // one without cancelling it.
        val alphaAnimator = ObjectAnimator.ofFloat(
            findViewById<PDFView>(R.id.pdf_view),
            "alpha", 0.4f, 1f
        )
        alphaAnimator.duration = 1000
        alphaAnimator.start()
        this.alphaAnimator = alphaAnimator
    }

    private fun cancelFadeAnimator() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29965
            ).isSupported
        ) return
        val alphaAnimator = this.alphaAnimator
        if (alphaAnimator != null) {
            // Listeners are removed first because cancel notifies onAnimationCancel and
            // onAnimationEnd, which would otherwise run during destruction.
            alphaAnimator.removeAllListeners()
            alphaAnimator.cancel()
        }
    }

    private fun generateFileName(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            29973
        )
        if (result.isSupported) {
            return result.result as String
        }
        // The pattern yields names shaped like yyyy_MM_dd_HH_mm_ss.pdf from the current time,
        // distinct only to the second.
        return DateUtil.formatTime(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".pdf"
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29971
            ).isSupported
        ) return
        super.onDestroy()
        // A finished download is kept; only an in-flight one is cancelled.
        if (!pdfLoaded) {
            presenter.cancelDownload(this)
        }
        cancelFadeAnimator()
    }

    private fun initLoadingStatus() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29961
            ).isSupported
        ) return
        printLoadingStatus = PrintLoadingStatus()
        // load can be null, and then the replacement is skipped, while printLoadingStatus is still
        // set for the progress callbacks.
        load?.replaceLoadingStatus(printLoadingStatus)
    }

    override fun getPageInfo(): PageInfo {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            29963
        )
        if (result.isSupported) {
            return result.result as PageInfo
        }
        // Built once and cached in curPageInfo, so later calls return the same object.
        if (curPageInfo != null) {
            return curPageInfo as PageInfo
        }
        val pageInfo = PageInfo.create("print_preview")
        // Extras from the previous page's info are merged through putAllIfNotExit; when either the
        // source page info or its extras is null, null is passed.
        pageInfo.params.putAllIfNotExit(getFromPageInfo()?.extras)
        this.curPageInfo = pageInfo
        return this.curPageInfo as PageInfo
    }

    private fun trackPreview() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29956
            ).isSupported
        ) return
        "exercise_print_preview".log(this)
    }

    /**
     * Open hook read once in onCreate; the default tracks every preview.
     */
    open fun shouldTrackPreview(): Boolean {
        return true
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
