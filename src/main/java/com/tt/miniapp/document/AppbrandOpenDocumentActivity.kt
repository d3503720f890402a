/*
 * Shows a local document inside the mini-app. It uses a reader view from RenderExportHolder when
 * one exists, and otherwise a "not supported" panel that offers to open the file in another app.
 * The path, name and type come from the intent extras and fill in the title and format icon, then
 * the reader view is attached and opened while the activity waits for the reader's listener
 * callbacks. Three flags (loading, readerVisible, notSupported) share the screen, and the setters
 * keep at most one true. A ten-second timeout forces the unsupported panel if the reader never
 * reports ready.
 */
package com.tt.miniapp.document

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.welsato.android.h.parent.R
import com.tt.miniapp.util.FileUriHelper
import com.tt.miniapp.util.FileUtils2
import com.tt.miniapp.view.loading.NewLoadingView
import com.tt.miniapp.view.swipeback.SwipeBackActivity
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.render.export.ITTReader
import com.tt.miniapphost.render.export.RenderExportHolder
import com.tt.miniapphost.util.AnimationUtils2
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_back_iv as iv_open_doc_back
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_by_3rd_app_tv as tv_open_doc_by_3rd_app
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_file_icon_iv as iv_open_doc_file_icon
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_file_name_tv as tv_open_doc_file_name
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_loading_view as open_doc_loading_view
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_loading_view_container as ll_open_doc_loading_view_container
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_more_iv as iv_open_doc_more
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_not_support_container as fl_open_doc_not_support_container
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_reader_container as fl_open_doc_reader_container
import kotlinx.android.synthetic.main.microapp_m_activity_open_document.microapp_m_open_doc_title_tv as tv_open_doc_title
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

/**
 * Acts as the reader's listener itself; the listener is registered in openDocumentFromIntent and
 * the reader is closed in onDestroy.
 */
class AppbrandOpenDocumentActivity : SwipeBackActivity(), ITTReader.Listener {

    companion object {
        private const val LOG_TAG = "OpenDocumentActivity"

        /**
         * How long openDocumentFromIntent waits after reader.open before timeoutRunnable shows the
         * unsupported panel.
         */
        private const val TIME_OUT_MS = 10 * 1000L

        /**
         * Intent extra keys filled by DocumentServiceImpl.launchViewer; only KEY_FILE_PATH is
         * required, and the other two may be absent or empty.
         */
        const val KEY_FILE_PATH = "filePath"
        const val KEY_FILE_NAME = "fileName"
        const val KEY_FILE_TYPE = "fileType"
    }

    /**
     * Maps a file suffix to its icon. The lookup ignores case, and any suffix not listed,
     * including none, resolves to OTHER; DOC/DOCX, XLS/XLSX and PPT/PPTX share icons.
     */
    enum class FileFormat(val suffix: String, val iconResId: Int) {
        PDF("pdf", R.drawable.microapp_m_open_doc_format_pdf),
        DOC("doc", R.drawable.microapp_m_open_doc_format_doc),
        DOCX("docx", R.drawable.microapp_m_open_doc_format_doc),
        XLS("xls", R.drawable.microapp_m_open_doc_format_xls),
        XLSX("xlsx", R.drawable.microapp_m_open_doc_format_xls),
        PPT("ppt", R.drawable.microapp_m_open_doc_format_ppt),
        PPTX("pptx", R.drawable.microapp_m_open_doc_format_ppt),
        ZIP("zip", R.drawable.microapp_m_open_doc_format_zip),
        OTHER("", R.drawable.microapp_m_open_doc_format_unknown)
    }

    /**
     * Set once from the intent and read later by saveToFile, openWithThirdParty and the save
     * callback, so every action works on the same file.
     */
    var filePath: String = ""
    private var fileName: String = ""
    private var fileFormat: FileFormat = FileFormat.OTHER
    private var reader: ITTReader? = null
    /**
     * Each flag mirrors one panel. The setters compare against it, so repeated calls do nothing,
     * and a setter called back from another stops after one pass because the flag was updated
     * first.
     */
    private var notSupported = false
    private var loading = false
    private var readerVisible = false
    /**
     * Built on the first tap on the more button and reused afterwards.
     */
    private val moreActionDialog by lazy {
        MoreActionDialog(
            this,
            R.style.microapp_m_OpenDocMoreActionDialog
        )
    }
    // Falls back to the "not supported" view if the reader does not get ready in time.
    private val timeoutRunnable = Runnable {
        setNotSupported(true)
    }

    private fun showFileName(name: String) {
        fileName = name
        tv_open_doc_title.text = name
        tv_open_doc_file_name.text = name
    }

    private fun setFileFormat(format: FileFormat) {
        fileFormat = format
        iv_open_doc_file_icon.setImageResource(format.iconResId)
    }

    /**
     * Entering loading hides the more button and clears both other states. Leaving it only stops
     * the animation and restores the button, so the caller decides what shows next.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading != loading) {
            loading = isLoading
            if (isLoading) {
                ll_open_doc_loading_view_container.visibility = View.VISIBLE
                iv_open_doc_more.visibility = View.GONE
                open_doc_loading_view.startLoading()
                setReaderVisible(false)
                setNotSupported(false)
            } else {
                ll_open_doc_loading_view_container.visibility = View.GONE
                iv_open_doc_more.visibility = View.VISIBLE
                open_doc_loading_view.stopLoading()
            }
        }
    }

    /**
     * Showing the reader cancels the pending timeout first. A reader that is ready after, say,
     * three seconds is therefore not replaced by the unsupported panel at the ten-second mark.
     */
    private fun setReaderVisible(isVisible: Boolean) {
        if (isVisible != readerVisible) {
            readerVisible = isVisible
            if (isVisible) {
                fl_open_doc_not_support_container.removeCallbacks(timeoutRunnable)
                fl_open_doc_reader_container.visibility = View.VISIBLE
                setLoading(false)
                setNotSupported(false)
            } else {
                fl_open_doc_reader_container.visibility = View.GONE
            }
        }
    }

    /**
     * Example: the timeout fires while loading. notSupported becomes true and the panel shows,
     * setLoading(false) hides the dots and restores the more button, and setReaderVisible(false)
     * is a no-op because the reader was never shown.
     */
    fun setNotSupported(isNotSupported: Boolean) {
        if (isNotSupported != notSupported) {
            notSupported = isNotSupported
            if (isNotSupported) {
                fl_open_doc_not_support_container.visibility = View.VISIBLE
                setLoading(false)
                setReaderVisible(false)
            } else {
                fl_open_doc_not_support_container.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.microapp_m_activity_open_document)
        openDocumentFromIntent()
    }

    private fun openDocumentFromIntent() {
        open_doc_loading_view.setScale(1.0)
        open_doc_loading_view.setLoadingPoint1AnimColor(
            intArrayOf(
                Color.parseColor("#33000000"),
                Color.parseColor("#1a000000")
            )
        )
        open_doc_loading_view.setLoadingPoint2AnimColor(
            intArrayOf(
                Color.parseColor("#33000000"),
                Color.parseColor("#1a000000")
            )
        )
        open_doc_loading_view.setLoadingPoint3AnimColor(
            intArrayOf(
                Color.parseColor("#33000000"),
                Color.parseColor("#1a000000")
            )
        )
        iv_open_doc_back.setOnClickListener {
            finish()
        }
        iv_open_doc_more.setColorFilter(0xFF222222.toInt())
        iv_open_doc_more.setOnClickListener {
            showMoreActions()
        }
        tv_open_doc_by_3rd_app.setOnClickListener {
            openWithThirdParty()
        }
        // Without a file path there is nothing to show, so the caller gets RESULT_CANCELED before
        // any reader is created; the click listeners above are already wired.
        if (intent == null || !intent.hasExtra(KEY_FILE_PATH)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        val inputFilePath = intent.getStringExtra(KEY_FILE_PATH)
        val inputFileName = intent.getStringExtra(KEY_FILE_NAME)
        val inputFileType = intent.getStringExtra(KEY_FILE_TYPE)

        filePath = inputFilePath

        // The display name falls back to the last path segment, or to the whole path if it has no
        // '/'. Example: no fileName and path /data/files/report.PDF gives report.PDF.
        this.showFileName(if (!TextUtils.isEmpty(inputFileName)) inputFileName else inputFilePath.substringAfterLast("/", inputFilePath))

        // An explicit fileType wins over the name's extension. Continuing the example, the suffix
        // is PDF, which matches FileFormat.PDF because the comparison below ignores case.
        val fileSuffix = if (TextUtils.isEmpty(inputFileType)) {
            fileName.substringAfterLast(".", "")
        } else {
            inputFileType
        }

        this.setFileFormat(FileFormat.values().find { it.suffix.equals(fileSuffix, true) }
            ?: FileFormat.OTHER)

        AppBrandLogger.d(
            LOG_TAG,
            "openParamsRaw: filePath: ",
            inputFilePath,
            ", fileName: ",
            inputFileName,
            ", fileType: ",
            inputFileType
        )

        AppBrandLogger.d(
            LOG_TAG,
            "openParamsFinal: filePath: ",
            filePath,
            ", fileName: ",
            fileName,
            ", fileType: ",
            fileFormat
        )

        reader = RenderExportHolder.getReader(this)

        // A missing reader or reader view goes straight to the unsupported panel, with no timeout
        // posted and no listener set.
        if (reader?.view == null) {
            setNotSupported(true)
            return
        }

        fl_open_doc_reader_container.addView(
            reader!!.view,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The listener is registered before open, so callbacks raised during open itself still
        // reach this activity.
        reader!!.setListener(this)

        setLoading(true)

        reader!!.open(filePath)
        // Only setReaderVisible(true) and onDestroy cancel this. After an earlier error it stays
        // queued, and setNotSupported(true) then does nothing because the flag is already set.
        fl_open_doc_not_support_container.postDelayed(timeoutRunnable, TIME_OUT_MS)
    }

    fun showMoreActions() {
        moreActionDialog.show()
    }

    /**
     * Asks the system document picker for a destination, suggesting the current name and a MIME
     * type; ResultCallback2 does the copy. A failure while building or launching the request only
     * logs and shows the save-failed toast.
     */
    fun saveToFile() {
        try {
            val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            saveIntent.addCategory(Intent.CATEGORY_OPENABLE)
            saveIntent.type = FileUtils2.getMimeType(File(filePath))
            saveIntent.putExtra(Intent.EXTRA_TITLE, fileName)
            BdpActivityResultRequest(this).startForResult(saveIntent, ResultCallback2())
        } catch (e: Exception) {
            AppBrandLogger.e(LOG_TAG, "error when save file to phone: ", e)
            BdpManager.getInst().getService(BdpHostBaseUIService::class.java).showToast(
                this,
                null,
                getString(R.string.microapp_m_od_save_failed),
                1L,
                null
            )
        }
    }

    /**
     * Hands the file to another app via ACTION_VIEW, with the MIME type guessed from the path's
     * extension. The read flag lets the receiver open the URI, and if no app can handle it the
     * failure is only logged.
     */
    fun openWithThirdParty() {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        sendIntent.setDataAndTypeAndNormalize(
            FileUriHelper.getUriForFile(
                this,
                sendIntent,
                File(filePath)
            ), mimeType
        )
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            AppBrandLogger.e(LOG_TAG, " No Activity found to handle Intent. ", e)
        }
    }

    override fun onInfo(what: Int, params: Bundle?) {
        AppBrandLogger.d(LOG_TAG, "onInfo: ", what, " params: ", params)
        // Only info code 1000 swaps the loading state for the reader view; every other code is
        // just logged.
        if (what == 1000) {
            setReaderVisible(true)
        }
    }

    override fun onReport(event: String?, params: JSONObject?) {
        AppBrandLogger.d(LOG_TAG, "onReport: ", event, " params: ", params)
    }

    override fun onError(what: Int, params: Bundle?) {
        // Any reader error, whatever its code, replaces loading or the reader with the unsupported
        // panel.
        setNotSupported(true)
        AppBrandLogger.e(LOG_TAG, "ttreader error: $what")
    }

    override fun onDestroy() {
        reader?.close()
        open_doc_loading_view.stopLoading()
        // Drops a still-pending timeout so it cannot run against a destroyed activity.
        fl_open_doc_not_support_container.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    /**
     * Pins the dialog to the bottom edge at full screen width; each action button dismisses it
     * after running its action.
     */
    inner class MoreActionDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            window?.let {
                val windowParams = it.attributes
                windowParams.gravity = Gravity.BOTTOM
                windowParams.width = AnimationUtils2.getScreenWidth(context)
                it.attributes = windowParams
            }
            setContentView(R.layout.microapp_m_open_doc_more_action_dialog)
            findViewById<TextView>(R.id.microapp_m_open_doc_action_open_by_3rd_tv).setOnClickListener {
                openWithThirdParty()
                dismiss()
            }
            findViewById<TextView>(R.id.microapp_m_open_doc_action_save_tv).setOnClickListener {
                saveToFile()
                dismiss()
            }
            findViewById<TextView>(R.id.microapp_m_open_doc_action_cancel_tv).setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Copies the file to the picked URI on the IO pool, and use closes both streams even when
     * copying throws. Any failure, including a null stream, shows save-failed and returns before
     * the success toast; a cancelled picker does nothing.
     */
    private inner class ResultCallback2 : BdpActivityResultRequest.Callback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (resultCode == RESULT_OK && data!!.data != null) {
                BdpPool.execute(BdpTask.TaskType.IO) {
                    try {
                        val outputStream =
                            contentResolver.openOutputStream(data.data!!)!!
                        outputStream.use { out ->
                            FileInputStream(filePath).use { input -> IOUtils.copy(input, out) }
                        }
                    } catch (e: Exception) {
                        AppBrandLogger.e(LOG_TAG, "error when save file to phone: ", e)
                        BdpManager.getInst().getService(BdpHostBaseUIService::class.java)
                            .showToast(
                                this@AppbrandOpenDocumentActivity,
                                null,
                                getString(R.string.microapp_m_od_save_failed),
                                1L,
                                null
                            )
                        return@execute
                    }
                    BdpManager.getInst().getService(BdpHostBaseUIService::class.java)
                        .showToast(
                            this@AppbrandOpenDocumentActivity,
                            null,
                            getString(R.string.microapp_m_od_save_succeed),
                            1L,
                            null
                        )
                }
            }
        }
    }
}
