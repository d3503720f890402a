/*
 * Previews a practice's printable PDF and hands the file to a share panel for printing. The
 * practice arrives as a serializable intent extra, and fetchData asks the presenter for print
 * data. onLoadPrintDataSuccess then names the file and starts a download into the cache directory
 * while a progress state shows. onPdfDownloaded renders the file in a PDFView with a fade-in. The
 * print button shares only once pdfPath points at an existing file, and onDestroy cancels the
 * download and the fade.
 */
package com.welsato.parent.module.practicerecommend.print

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import android.net.Uri
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.FlatButton
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.practicerecommend.putPractice
import com.welsato.parent.module.practicerecommend.R
import com.welsato.parent.plugin.printpdf.PdfShareHelper
import com.welsato.parent.plugin.printpdf.PrintLoadingStatus
import com.welsato.parent.plugin.printpdf.PrintView
import com.welsato.parent.plugin.printpdf.learning.PracticePrintPresenter
import java.io.File

class PrintActivity : BaseMVPParentActivity<PrintView, PracticePrintPresenter>(), View.OnClickListener, OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, PrintView {

    companion object {
        fun launch(context: Context, practice: Model_Practice.Practice?) {
            // A null practice starts nothing, so this path never opens the screen without a
            // practice.
            if (null != practice) {
                val intent = Intent(context, PrintActivity::class.java)
                intent.putExtra("extra_practice", practice)
                context.startActivity(intent)
            }
        }
    }

    private var practice: Model_Practice.Practice? = null
    /**
     * Updated as the user pages through the PDF, and used as the start page whenever showPdf loads
     * the file.
     */
    private var currentPage: Int = 0

    /**
     * Set in initLoadingStatus, which runs from initViews, and used by the download callbacks
     * below.
     */
    private lateinit var printLoadingStatus: PrintLoadingStatus

    private val logTag = "practicerecommend"

    /**
     * Stays empty until the download finishes, which stops sharePdf from offering a file before
     * then.
     */
    private var pdfPath: String = ""
    private var fadeAnimator: ObjectAnimator? = null
    private var fileName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_activity_print
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.log(this, Event.create("exercise_print_preview"))
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        setupPrintButton()
        initLoadingStatus()
    }

    override fun initData() {
        // The as? cast gives null when the extra is missing or of another type, and fetchData then
        // loads nothing.
        practice = intent.getSerializableExtra("extra_practice") as? Model_Practice.Practice
    }

    override fun fetchData() {
        practice?.let {
            // Runs only when a practice was read, and onReload repeats this same request.
            presenter.loadPrintData(emptyList(), it.id, 0, 0)
        }
    }

    override fun onCreatePresenter(): PracticePrintPresenter {
        return PracticePrintPresenter()
    }

    override fun getToolbarTitle(): String {
        return "打印预览"
    }

    /**
     * handle click event
     */
    private fun setupPrintButton() {
        clickListeners(this,
            findViewById<FlatButton>(R.id.fb_print)
        )
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fb_print -> {
                sharePdf()
            }
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        currentPage = page
    }

    override fun loadComplete(nbPages: Int) {

    }

    override fun onPageError(page: Int, t: Throwable) {
        // Only logs the error together with the path of the loaded file.
        HLogger.tag(logTag).e(t) { "PrintActivity onPageError pdf加载失败，PDF地址:$pdfPath" }
    }

    override fun onLoadPrintDataFailed(msg: String) {

    }

    override fun onReload() {
        practice?.let {
            presenter.loadPrintData(emptyList(), it.id, 0, 0)
        }
    }

    override fun onLoadPrintDataSuccess(pdfUrl: String, printFileName: String) {
        this.fileName = printFileName
        // A blank name from the presenter falls back to a timestamp name. Otherwise .pdf is
        // appended, so math becomes math.pdf.
        if (this.fileName.isEmpty()) {
            fileName = generateFileName()
        } else {
            fileName = "$fileName.pdf"
        }

        // 下载文件
        val targetFile = HPath.cache

        val presenter: PracticePrintPresenter = this.presenter
        // Progress comes back through onDownloadProgress and the finished path through
        // onPdfDownloaded. onDestroy passes this same activity to cancelDownload.
        presenter.downloadPdf(this, pdfUrl, targetFile, fileName)

        // Switches the load layout to the progress state that initLoadingStatus set up.
        printLoadingStatus.showProgress()
    }

    override fun onPdfDownloaded(pdfPath: String) {
        // Stored so that sharePdf can check the file before sharing it.
        this.pdfPath = pdfPath
        showPdf(pdfPath)

    }

    override fun onDownloadProgress(progress: Float) {
        printLoadingStatus.updateProgress(progress)
    }

    /**
     * 显示PDF
     */
    private fun showPdf(pdfPath: String) {
        val uri = Uri.fromFile(File(pdfPath))
        startFadeAnimation()
        val pdfView = findViewById<PDFView>(R.id.pdf_view)
        // Opens at currentPage with a spacing of 10 between pages. This activity receives the page
        // changes, load completion and per-page errors.
        pdfView.fromUri(uri)
            .defaultPage(currentPage)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .spacing(10)
            .onPageError(this)
            .load();
    }

    /**
     * 分享PDF
     */
    private fun sharePdf() {
        // Shares only a path that a finished download set and that still exists on disk. Otherwise
        // a toast reports the failure.
        if (pdfPath.isNotEmpty() && File(pdfPath).exists()) {
            // The print share panel: each channel chosen is logged against this activity, whose
            // handleTrackEvent below adds the practice's params.
            PdfShareHelper.showShareDialog(this, pdfPath, fileName) { channel ->
                log("exercise_print", this, "print_mode" to channel)
            }
        } else {
            showToast("数据异常，打印失败")
        }

    }

    private fun startFadeAnimation() {
        val pdfView = findViewById<PDFView>(R.id.pdf_view)
        // Fades the PDF view from 40% to full opacity over one second. The animator is kept so
        // that onDestroy can cancel it.
        fadeAnimator = ObjectAnimator.ofFloat(pdfView, "alpha", 0.4f, 1.0f)
        fadeAnimator?.duration = 1000L
        fadeAnimator?.start()
    }

    private fun cancelFadeAnimation() {
        fadeAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    private fun generateFileName(): String {
        // Names the file from the current time down to the second, with a .pdf suffix.
        return "${DateUtil.formatTime(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss")}.pdf"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any download the presenter started for this activity.
        presenter.cancelDownload(this)

        unregisterLoadingStatus()
        // Stops the fade if the screen closes while it is still running.
        cancelFadeAnimation()
    }

    private fun initLoadingStatus() {
        printLoadingStatus = PrintLoadingStatus()
        // The load layout's loading state, so the download's progress shows in it.
        load?.replaceLoadingStatus(printLoadingStatus)
    }

    private fun unregisterLoadingStatus() {
        // The load layout and its statuses go with the screen.
    }

    fun registerLoadingStatus() {
        showRetryLoading("")
    }

    override fun getPageInfo(): PageInfo? {
        // Created once and reused for every event from this page.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("print_preview")
        }
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        // The practice's params are added after the base handling, and only when a practice was
        // read.
        super.handleTrackEvent(event)
        practice?.let {
            event.params.putPractice(it)
        }
    }
}
