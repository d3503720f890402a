/*
 * Opens a shared print and preview screen in one of four scenes chosen by the launcher. Each start
 * method writes a scene string and that scene's own extras into the Intent. initData maps the
 * string to a Scene value and reads only that scene's extras, so every other field keeps its
 * default. loadPrintData then branches on the scene: the practice scene asks the presenter to
 * fetch by task type and id, local preview shows the file directly, and the other scenes pass the
 * given URL and file name straight to onLoadPrintDataSuccess. Tracking and share logging branch on
 * the same scene and on printTaskType.
 */
package com.welsato.parent.plugin.printpdf.normal

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.plugin.printpdf.BasePrintActivity

/**
 * 通用打印VC，支持纯预览/通过打印任务获取PDF
 */
class CommonPrintActivity : BasePrintActivity<CommonPrintPresenter>() {

    companion object CommonPrintLauncher {
        /**
         * For 打印任务问题等
         */
        fun startPrintTask(
            context: Context,
            type: PB_Homework.PrintTaskType,
            taskId: Long,
        ) {
            // An Unknown type returns before starting anything, so this launcher never opens the
            // screen without a task type.
            if (type == PB_Homework.PrintTaskType.PrintTaskType_Unknown) {
                return
            }
            context.startActivity(
                Intent(context, CommonPrintActivity::class.java).apply {
                    putExtra(SCENE, SCENE_PRACTICE)
                    // The enum is stored by its number. initData reads it as an Int, and later
                    // code compares that Int with 1 and 2.
                    putExtra(EXTRA_PRINT_TASK_TYPE, type.value)
                    putExtra(EXTRA_PRINT_TASK_ID, taskId)
                    putExtra(EXTRA_PRINT_TASK_ID, taskId)
                })
        }

        /**
         * Opens a remote PDF, where source picks the scene and so the share event. For example,
         * "chinese_lesson" gives CHINESE_LESSON and logs chinese_lesson_print_click.
         */
        fun startPdfFromSource(
            context: Context,
            pdfUrl: String,
            fileName: String,
            source: String
        ) {
            // Any other source opens the PDF as the incentive task scene does.
            val scene =  when(source){
                "chinese_lesson" -> SCENE_CHINESE_LESSON
                "newbie" -> SCENE_INCENT_TASK
                else -> SCENE_INCENT_TASK
            }
            context.startActivity(
                Intent(
                    context,
                    CommonPrintActivity::class.java
                ).apply {
                    putExtra(SCENE, scene)
                    putExtra(EXTRA_PDF_URL, pdfUrl)
                    putExtra(EXTRA_FILE_NAME, fileName)
                }
            )
        }

        /**
         * Shows a file already on the device. In this scene initData hides the print area and
         * shareToChannel logs nothing.
         */
        fun startLocalPreview(
            context: Context,
            pdfPath: String,
            fileName: String
        ) {
            context.startActivity(
                Intent(context, CommonPrintActivity::class.java).apply {
                    putExtra(SCENE, SCENE_PREVIEW_LOCAL_PDF)
                    putExtra(EXTRA_PDF_LOCAL_PATH, pdfPath)
                    putExtra(EXTRA_FILE_NAME, fileName)
                })
        }

        private const val SCENE = "scene"
        private const val SCENE_PRACTICE = "practice"
        private const val EXTRA_PRINT_TASK_TYPE = "extra_print_task_type"

        private const val SCENE_INCENT_TASK = "incent_task"
        private const val SCENE_CHINESE_LESSON = "chinese_lesson"
        private const val SCENE_PREVIEW_LOCAL_PDF = "preview_local_no_print"
        private const val EXTRA_PDF_URL = "pdf_url"
        private const val EXTRA_PDF_LOCAL_PATH = "pdf_local_path"
        private const val EXTRA_FILE_NAME = "file_name"
        private const val EXTRA_PRINT_TASK_ID = "extra_print_task_id"
    }

    /**
     * Fields are filled only for the scene read in initData. The rest keep these defaults.
     */
    private var taskId: Long = 0

    /**
     * This is the value used when the Intent carries no scene string or an unknown one.
     */
    private var scene: Scene = Scene.LEGACY_PRACTICE

    /**
     * Holds the raw task-type number, which handleTrackEvent, shouldTrackPreview and
     * shareToChannel compare with 1 and 2.
     */
    private var printTaskType: Int = PB_Homework.PrintTaskType.PrintTaskType_Unknown.value
    private var pdfUrl = ""
    private var pdfLocalPath = ""
    private var fileName: String = ""

    override fun onCreatePresenter(): CommonPrintPresenter = CommonPrintPresenter()

    override fun initData() {
        // A null or unrecognised scene falls to LEGACY_PRACTICE without reading the task extras.
        // In that case printTaskType stays at Unknown's value and taskId stays 0.
        when (intent.getStringExtra(SCENE)) {
            SCENE_PRACTICE -> {
                scene = Scene.LEGACY_PRACTICE

                printTaskType = intent.getIntExtra(
                    EXTRA_PRINT_TASK_TYPE,
                    PB_Homework.PrintTaskType.PrintTaskType_Unknown.value
                )
                taskId = intent.getLongExtra(EXTRA_PRINT_TASK_ID, 0)
            }
            SCENE_INCENT_TASK -> {
                scene = Scene.INCENT_TASK
                pdfUrl = intent.getStringExtra(EXTRA_PDF_URL) ?: ""
                fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
            }
            SCENE_CHINESE_LESSON -> {
                scene = Scene.CHINESE_LESSON
                pdfUrl = intent.getStringExtra(EXTRA_PDF_URL) ?: ""
                fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
            }
            SCENE_PREVIEW_LOCAL_PDF -> {
                scene = Scene.PREVIEW_LOCAL_NO_PRINT
                pdfLocalPath = intent.getStringExtra(EXTRA_PDF_LOCAL_PATH) ?: ""
                fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
                // 纯预览时隐藏打印区域
                val printLayout = findViewById<ConstraintLayout>(R.id.cl_print)
                if (printLayout.visibility != View.GONE) {
                    printLayout.visibility = View.GONE
                }
            }
            else -> {
                scene = Scene.LEGACY_PRACTICE
            }
        }
    }

    override fun getNavigationBarTitle(): String {
        // Only local preview uses the file name as the title. Every other scene keeps the
        // inherited title, even when a file name was passed in.
        return if (scene == Scene.PREVIEW_LOCAL_NO_PRINT) {
            if (fileName.isNotEmpty()) fileName else ""
        } else {
            super.getNavigationBarTitle()
        }
    }

    override fun loadPrintData() {
        // For example, startPdfFromSource with source "newbie" sets INCENT_TASK, which lands in
        // the else branch and shows pdfUrl without calling the presenter.
        when (scene) {
            Scene.LEGACY_PRACTICE -> {
                presenter.loadPrintData(printTaskType, taskId)
            }
            Scene.PREVIEW_LOCAL_NO_PRINT -> {
                displayPdf(pdfLocalPath)
            }
            else -> {
                onLoadPrintDataSuccess(pdfUrl, fileName)
            }
        }
    }

    override fun getPageInfo(): PageInfo {
        // The page info is built on the first call and cached in curPageInfo. Later calls return
        // the same object, and the opening page's extras are copied into it only at creation.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("print_preview").apply {
                params.putAllIfNotExit(getFromPageInfo()?.extras)
            }
        }
        return curPageInfo!!
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Only task type 2 adds exercise_id, taken from the opening page's params. Type 1 and
        // every other value add nothing beyond what super adds.
        when (printTaskType) {
            // 错题打印任务
            1 -> {
            }
            // 练习打印任务
            2 -> {
                getFromPageInfo()!!.params["exercise_id"]?.let {
                    event.params.put("exercise_id", it.toString())
                }
            }
        }
    }

    override fun shouldTrackPreview(): Boolean {
        // Preview tracking is turned on only for task type 2, the same type that gets exercise_id
        // above.
        return printTaskType == 2
    }

    override fun shareToChannel(channel: String) {
        // Each scene logs its own event name. In the practice scene a task type other than 1 or 2
        // logs nothing, and local preview never logs.
        when(scene){
            Scene.LEGACY_PRACTICE ->{
                when (printTaskType) {
                    1 -> {
                        log("wrongbook_print_send", this, "print_mode" to channel)
                    }
                    2 -> {
                        log("exercise_print", this, "print_mode" to channel)
                    }
                }
            }
            Scene.CHINESE_LESSON ->{
                log("chinese_lesson_print_click", this, "print_mode" to channel)
            }
            Scene.INCENT_TASK ->{
                // The incentive scene records the channel under the key channel rather than
                // print_mode.
                log("incent_receive_channel_click", this, "channel" to channel)
            }
            Scene.PREVIEW_LOCAL_NO_PRINT -> {
            }
        }
    }

}
