/*
 * Drives the camera scan and the bind flow that follows it. initViews starts CameraHolder on the
 * qr_qrcode view, and each decoded text goes to onScanned, which hands it to the presenter. The
 * presenter reports back through the BindDeviceView callbacks, which set the activity result and
 * finish. The preview is stopped in onPause, restarted in onResume and released in onDestroy.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.zxing.BarcodeFormat
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.presenter.ScanDeviceQRPresenter
import com.welsato.parent.module.devicesetting.store.DeviceSettingTrack
import com.welsato.parent.module.devicesetting.view.BindDeviceView
import com.welsato.parent.module.flutter.api.IFlutterService

/**
 * Scans a device's QR code: a code for a device is bound through the presenter, any other link is
 * opened where it points. A bound device continues at the login schema that the server chose.
 */
class ScanDeviceQRActivity : BaseMVPParentActivity<BindDeviceView, ScanDeviceQRPresenter>(), BindDeviceView {

    companion object {
        /**
         * Started for a result, so the caller receives the RESULT_OK or RESULT_CANCELED that the
         * bind callbacks set under this requestCode.
         */
        fun open(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ScanDeviceQRActivity::class.java), requestCode)
        }
    }

    override fun onCreatePresenter(): ScanDeviceQRPresenter = ScanDeviceQRPresenter()

    override fun getLayoutId(): Int = R.layout.devicesetting_activity_scan_device_qr

    override fun getNavigationBarTitle(): String = ResUtils.string(R.string.devicesetting_scan_title)

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        DeviceSettingTrack.bindStatistics.scanStartTime = System.currentTimeMillis()
        // Only QR_CODE is decoded, and each result's text goes to onScanned.
        CameraHolder.start(this, R.id.qr_qrcode, arrayOf(BarcodeFormat.QR_CODE)) { onScanned(it.text) }
    }

    private fun onScanned(text: String?) {
        // The preview stops first so that no second code is decoded while this one is handled; the
        // failure paths start it again, here or in onBindDeviceFailed.
        CameraHolder.stopPreview()
        // On true the activity does nothing more with this text and waits for the BindDeviceView
        // callbacks.
        if (presenter.handleScanResult(text)) {
            return
        }
        // Otherwise the text is tried as a link. If the link opens, the page closes; a text that
        // is neither a device code nor a link shows the error toast and scanning resumes.
        if (presenter.openScanLink(text, this)) {
            finish()
        } else {
            showToast(R.string.devicesetting_qr_code_error)
            CameraHolder.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        CameraHolder.startPreview()
    }

    override fun onPause() {
        super.onPause()
        CameraHolder.stopPreview()
    }

    override fun onDestroy() {
        CameraHolder.release()
        super.onDestroy()
    }

    /** A code that links a study account: the parent picks the relation, the device reports back. */
    override fun onDeviceInfoLoaded(deviceUniqCode: String, deviceSn: String) {
        // The follow-complete subscription is set up before the Flutter relation page opens.
        presenter.subscribeFollowComplete()
        // Route arguments for /select_relation_name: the device's unique code as token and its
        // serial number as sn.
        val route = hashMapOf<String, Any>("token" to deviceUniqCode, "sn" to deviceSn)
        load(IFlutterService::class.java).toHFlutterPage(
            this, "/select_relation_name", ResUtils.string(R.string.devicesetting_choose_relation), route
        )
    }

    override fun onBindStarted() {
        showLoadingDialog("")
    }

    override fun onBindFinished() {
        hideLoadingDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBindDeviceSucceeded(
        deviceUniqCode: String,
        deviceUserId: Long,
        deviceSn: String?,
        nickName: String?,
        extra: String?,
        scannedSideExtra: String?
    ) {
        hideLoadingDialog()
        // A null serial number is tracked as an empty string.
        presenter.trackLampBind(deviceSn ?: "")
        setResult(Activity.RESULT_OK)
        // the last argument is the login schema of the hardware login
        presenter.openScanLink(scannedSideExtra?.takeIf { it.isNotEmpty() }, this)
        // An empty scannedSideExtra is passed to openScanLink as null, and the page finishes
        // whatever openScanLink returns.
        finish()
    }

    override fun onBindDeviceStatus(code: Int, deviceUserId: Long, deviceUniqCode: String) {
        // Only code 0 gives RESULT_OK; any other code gives RESULT_CANCELED, and the page closes
        // in both cases.
        setResult(if (code == 0) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBindDeviceFailed(message: String?, toast: Boolean) {
        hideLoadingDialog()
        // A null message shows no toast; the preview restarts so that another code can be scanned.
        message?.let { showToast(it) }
        CameraHolder.startPreview()
    }

    override fun getPageInfo(): PageInfo {
        // PageInfo is created on the first call and cached in curPageInfo, so later calls return
        // the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("scan_device_qr")
        }
        return curPageInfo!!
    }
}
