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
import com.welsato.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.common.base.log.ErrorReporter
import com.welsato.common.time.DateUtils
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackManager
import com.welsato.common.ui.util.FileUtils
import com.welsato.common.ui.widget.FlatButton
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.module.share.ShareService
import com.welsato.parent.module.basebiz.ClickBinder
import com.welsato.parent.module.basebiz.mvp.activity.BaseActivity
import com.welsato.parent.module.basebiz.store.path.StoragePaths
import com.welsato.parent.module.practicerecommend.PracticeTracker
import com.welsato.parent.module.practicerecommend.R
import com.welsato.parent.module.practicerecommend.status.PrintLoadingStatus
import com.welsato.service.locator.ServiceLocator
import java.io.File

/**
 * Flow: request the print, receive a file name and pdfUrl, download into downloadDir, display the
 * file, then share it from the print button.
 */
class PrintActivity : BaseActivity<PrintPresenter>(), View.OnClickListener, OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, PrintView {

    companion object {
        fun launch(context: Context, practice: Model_Practice.Practice?) {
            // A null practice starts nothing.
            if (null != practice) {
                val intent = Intent(context, PrintActivity::class.java)
                intent.putExtra("extra_practice", practice)
                context.startActivity(intent)
            }
        }
    }

    private var practice: Model_Practice.Practice? = null
    /**
     * Stored by a(page, pageCount) and passed back into the PDF view builder in showPdf.
     */
    private var currentPage: Int = 0

    private lateinit var printLoadingStatus: PrintLoadingStatus

    private val logTag = "practicerecommend"

    private var pdfPath: String = ""
    private var fadeAnimator: ObjectAnimator? = null
    private var fileName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_activity_print
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackManager.track(this, Event.create("exercise_print_preview"))
    }

    override fun initView() {
        super.initView()
        toolbar?.attach(this)
        setupPrintButton()
        initLoadingStatus()
    }

    override fun readIntentExtras() {
        // Safe cast: a missing or wrong-typed extra leaves practice null, and loadData and
        // onReload then send no request.
        practice = intent.getSerializableExtra("extra_practice") as? Model_Practice.Practice
    }

    override fun loadData() {
        practice?.let {
            presenter.printPractice(it.id)
        }
    }

    override fun createPresenter(): PrintPresenter {
        return PrintPresenter()
    }

    override fun getToolbarTitle(): String {
        return "打印预览"
    }

    /**
     * handle click event
     */
    private fun setupPrintButton() {
        ClickBinder.bind(this, this,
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
        ErrorReporter.withTag(logTag).error(t, "PrintActivity onPageError pdf加载失败，PDF地址:$pdfPath")
    }

    override fun onStatusMessage(msg: String) {

    }

    /**
     * Retry restarts from the print request, not from the download.
     */
    override fun onReload(view: View) {
        practice?.let {
            presenter.printPractice(it.id)
        }
    }

    override fun onPrintResponse(resp: PB_Practice.PrintPracticeResp) {
        this.fileName = resp.fileName
        // An empty server name falls back to a timestamp name such as yyyy_MM_dd_HH_mm_ss.pdf.
        // Otherwise ".pdf" is appended, so "math" becomes "math.pdf".
        if (this.fileName.isEmpty()) {
            fileName = generateFileName()
        } else {
            fileName = "$fileName.pdf"
        }

        // 下载文件
        val targetFile = StoragePaths.downloadDir()

        val presenter: PrintPresenter = this.presenter
        // fileName is reused later as the name passed to the share dialog.
        presenter.downloadPdf(this, resp.pdfUrl, targetFile, fileName)

        // Progress then arrives through onDownloadProgress.
        printLoadingStatus.showDownloading()
    }

    override fun onPdfDownloaded(pdfPath: String) {
        // pdfPath stays empty until this point, so sharing before the download finishes shows the
        // error toast.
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
        val uri = FileUtils.getUri(this, File(pdfPath))
        // Fades the view from 40% to full opacity over one second while the document appears.
        startFadeAnimation()
        val pdfView = findViewById<PDFView>(R.id.pdf_view)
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
        val shareService: ShareService = ServiceLocator.getService(ShareService::class.java)
        if (pdfPath.isNotEmpty() && File(pdfPath).exists()) {
            if (shareService is ITrackHandler) {
                // Sets this activity as the share service's next track handler; handleTrackEvent
                // below adds practice params to events.
                shareService.setNextHandler(this)
            }
            shareService.sharePrintDialog(this, pdfPath, fileName)
        } else {
            showToast("数据异常，打印失败")
        }

    }

    private fun startFadeAnimation() {
        val pdfView = findViewById<PDFView>(R.id.pdf_view)
        fadeAnimator = ObjectAnimator.ofFloat(pdfView, "alpha", 0.4f, 1.0f)
        fadeAnimator?.duration = 1000L
        fadeAnimator?.start()
    }

    private fun cancelFadeAnimation() {
        fadeAnimator?.let {
            // Listeners are removed first, because cancel() notifies them of cancel and end.
            it.removeAllListeners()
            it.cancel()
        }
    }

    private fun generateFileName(): String {
        return "${DateUtils.format(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss")}.pdf"
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release(this)

        unregisterLoadingStatus()
        cancelFadeAnimation()
    }

    private fun initLoadingStatus() {
        printLoadingStatus = PrintLoadingStatus()
        // Registered once here and removed by class in onDestroy.
        statusManager?.addStatus(printLoadingStatus)
    }

    private fun unregisterLoadingStatus() {
        statusManager?.removeStatus(PrintLoadingStatus::class.java)
    }

    override fun registerLoadingStatus() {
        statusManager?.showStatus(PrintLoadingStatus::class.java)
    }

    override fun getPageInfo(): PageInfo? {
        if (currentPageInfo == null) {
            currentPageInfo = PageInfo.create("print_preview")
        }
        return currentPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        practice?.let {
            PracticeTracker.addPracticeParams(event.params, it)
        }
    }
}
