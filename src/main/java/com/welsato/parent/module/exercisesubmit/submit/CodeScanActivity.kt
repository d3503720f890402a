/*
 * Scans EAN-13 and EAN-8 barcodes with the camera and submits the decoded text through
 * ExerciseSubmitPresenter. The presenter answers through showSubmitResult or onSubmitFailed.
 * initData registers the scan callback with CameraHolder. onStart starts the preview, onStop stops
 * it and onDestroy releases CameraHolder, so the camera is active only while the page is visible.
 * The launch extras sourceType and requestCode decide the logged source and the flag given to the
 * success page. They also decide whether a result is handed back to the caller, which happens only
 * for source 3.
 */
package com.welsato.parent.module.exercisesubmit.submit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.exercisesubmit.handinput.CodeSubmitHandInputActivity
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseSubmitSuccessActivity
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseTypeSelectActivity
import com.welsato.parent.module.permission.HPermission
import com.ss.android.lark.fastqrcode.result.ScanResult
import com.ss.android.lark.fastqrcode.CameraHolder

/**
 * 条形码扫描页
 */
class CodeScanActivity : BaseMVPParentActivity<ExerciseSubmitView, ExerciseSubmitPresenter>(), View.OnClickListener, ExerciseSubmitView {

    // 上传来源（3: how_check，4: question_card）
    private var sourceType = 0
    /**
     * Mirrors the flashlight state so the toggle knows which way to switch and which icon to show.
     */
    private var lightOn = false
    /**
     * -1 means the caller expects no result. The value is forwarded unchanged to the hand-input
     * and type-select pages.
     */
    private var requestCode = -1

    override fun getNavigationBarTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.exercisesubmit_code_scan_activity_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.exercisesubmit_activity_scan_code
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        bindClickListeners()
    }

    override fun onCreatePresenter(): ExerciseSubmitPresenter {
        return ExerciseSubmitPresenter()
    }


    override fun setImmerse() {
        StatusBarUtils.setColorNoTranslucent(this, resources.getColor(R.color.black))
    }

    override fun initData() {
        // The fallbacks 0 and -1 give the "not_hit" source and the no-result launch path when an
        // extra is missing.
        sourceType = intent.getIntExtra("extra_source_type", 0)
        requestCode = intent.getIntExtra("extra_request_code", -1)
        // Only these two formats are passed to CameraHolder, so other barcode types are not
        // reported to the callback.
        val formats = arrayOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8)
        CameraHolder.start(this, R.id.qr_qrcode, formats, object : CameraHolder.ScanCallback {
            override fun onScanResult(scanResult: ScanResult) {
                submitScanResult(scanResult)
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so scanning resumes after returning from a child page.
        startScanning()
    }

    override fun onStop() {
        super.onStop()
        stopScanning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with CameraHolder.start in initData.
        CameraHolder.release()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_guide_text -> {
                showGuideDialog()
            }
            R.id.ll_hand_input_container -> {
                openHandInput()
            }
            R.id.ll_no_barcode_container -> {
                openExerciseTypeSelect()
            }
            R.id.iv_open_light -> {
                toggleFlashLight()
            }
        }
    }

    override fun showSubmitResult(submitId: Long, bizStatus: Int) {
        trackUploadSuccess()
        // For example, sourceType 4 passes true and sourceType 3 passes false.
        ExerciseSubmitSuccessActivity.startScanBarcode(this, false, submitId, sourceType != 3, bizStatus)
        finishWithResult(true)
    }

    /**
     * For callers other than source 3 nothing is set here. On failure the result carries false but
     * the page stays open so the user can scan again.
     */
    private fun finishWithResult(isSuccess: Boolean) {
        if (sourceType != 3) return
        val data = Intent()
        data.putExtra("result", isSuccess)
        setResult(Activity.RESULT_OK, data)
        if (isSuccess) {
            finish()
        }
    }

    private fun trackUploadSuccess() {
        // For example, 3 is logged as "how_check", 4 as "question_card" and 0 as "not_hit".
        val source = when (sourceType) {
            3 -> "how_check"
            4 -> "question_card"
            else -> "not_hit"
        }
        log("upload_success", this, "type" to "scan_barcode", "source" to source)
    }

    override fun onSubmitFailed() {
        showToast(R.string.exercisesubmit_upload_fail)
        finishWithResult(false)
    }

    override fun onRinging() {
        this.finish()
        // Passing 0 for both animations closes the page without a transition.
        overridePendingTransition(0, 0)
    }

    private fun stopScanning() {
        CameraHolder.stopPreview()
    }

    private fun startScanning() {
        // The camera permission is requested on each start before the preview is started.
        HPermission
                .with(this)
                .isCallOnStart()
                .permissions(Manifest.permission.CAMERA)
                .apply { CameraHolder.startPreview() }
    }

    private fun bindClickListeners() {
        // All four views share one AntiShakeClickListener wrapping this activity, so every tap
        // goes through onClick.
        clickListeners(AntiShakeClickListener(this),
                findViewById(R.id.tv_guide_text),
                findViewById(R.id.ll_hand_input_container),
                findViewById(R.id.ll_no_barcode_container),
                findViewById(R.id.iv_open_light)
        )
    }

    private fun setupToolbar() {
        toolbar?.activateNavigationBack(this, R.drawable.basebiz_nav_white_back)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.black))
        toolbar?.setTitleColor(R.color.white)
    }

    private fun submitScanResult(scanResult: ScanResult) {
        HLogger.tag("module-exercisesubmit").d("ExerciseSubmitActivity scanResult format:%s, text:%s", scanResult.format, scanResult.text)
        // The decoded text is sent as isbnString, and the outcome comes back through
        // showSubmitResult or onSubmitFailed.
        presenter.submitExercise(1, isbnString = scanResult.text)
    }

    private fun openHandInput() {
        log("input_barcode_click", this)
        // The requestCode and sourceType are forwarded so that a result from the child page can
        // reach onActivityResult.
        CodeSubmitHandInputActivity.start(this, requestCode, sourceType)
    }

    private fun showGuideDialog() {
        log("barcode_howtofind", this)
        // Because cancelable is false, the dialog closes only when rll_dialog_root is tapped.
        CustomerDialog(this)
                .contentView(R.layout.exercisesubmit_dialog_barcode_guide)
                .gravity(Gravity.CENTER)
                .background(ColorDrawable(Color.TRANSPARENT))
                .customerMargin(16)
                .cancelable(false)
                .listenrs({ dialog, _ ->
                    dialog.dismiss()
                }, R.id.rll_dialog_root)
                .show()
    }

    private fun openExerciseTypeSelect() {
        log("no_barcode_click", this)
        ExerciseTypeSelectActivity.launch(this, requestCode, sourceType)
    }

    private fun toggleFlashLight() {
        val flash = CameraHolder.flashLightController()
        // With no controller, a tap changes neither lightOn nor the icon.
        if (flash != null) {
            if (lightOn) {
                lightOn = false
                flash.turnOff()
                findViewById<ImageView>(R.id.iv_open_light).setImageResource(R.drawable.basebiz_icon_flash_light_closed)
            } else {
                lightOn = true
                flash.turnOn()
                findViewById<ImageView>(R.id.iv_open_light).setImageResource(R.drawable.basebiz_icon_flash_light_open)
            }
        }
    }

    /**
     * A RESULT_OK from a child page is forwarded unchanged to this page's caller, and the page
     * closes, but only when sourceType is 3. Other results and sources leave the page open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if ( sourceType == 3 ) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        fun launch(activity: Activity, requestCode: Int, sourceType: Int) {
            val intent = Intent()
            intent.setClass(activity, CodeScanActivity::class.java)
            intent.putExtra("extra_source_type", sourceType)
            intent.putExtra("extra_request_code", requestCode)
            // With -1 the page starts normally. With any other code the caller gets
            // onActivityResult with that code.
            if (-1 == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
