/*
 * A screen that scans one QR code with the camera and returns its text to the caller as an
 * activity result. onCreate sets up QrCodeScanner on view R.id.x1, and onStart asks for the camera
 * permission and then starts scanning. onStop stops the scan and onDestroy releases the scanner,
 * so the scanner has to be set up before any start. Callers open it through the Launcher overloads
 * and read the text from the result Intent.
 */
package com.welsato.parent.module.debugpanel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.welsato.android.h.parent.R
import com.welsato.parent.module.permission.HPermission
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.lark.fastqrcode.QrCodeScanner
import com.ss.android.lark.fastqrcode.result.ScanResult

class QRCodeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5466).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bs)
        // The scanner is bound to view R.id.x1 and is given only the QR_CODE format, so only QR
        // codes are asked for.
        QrCodeScanner.init(
                this, R.id.x1,
                arrayOf(BarcodeFormat.QR_CODE),
                object : QrCodeScanner.ScanCallback {
                    override fun onResult(result: ScanResult) {
                        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 5474).isSupported) {
                            return
                        }
                        // The first result ends the activity: the text goes under
                        // "extra_scan_result" with RESULT_OK, and finish() closes the screen. If
                        // the user backs out instead, Android returns RESULT_CANCELED with no
                        // data.
                        setResult(
                                Activity.RESULT_OK,
                                Intent().apply { putExtra("extra_scan_result", result.text) })
                        finish()
                    }
                })
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5467).isSupported) {
            return
        }
        super.onStart()
        // The builder's own apply starts the request; startScan() runs once the camera permission
        // is granted.
        HPermission.with(this)
                .isCallOnStart()
                .permissions(Manifest.permission.CAMERA)
                .apply {
                    if (PatchProxy.proxy(arrayOf<Any>(),
                                    this@QRCodeActivity, changeQuickRedirect, false, 5475)
                                    .isSupported) {
                        return@apply
                    }
                    QrCodeScanner.startScan()
                }
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5468).isSupported) {
            return
        }
        super.onStop()
        // Scanning stops whenever the screen is hidden, and onStart asks for permission and starts
        // it again on return.
        QrCodeScanner.stopScan()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5469).isSupported) {
            return
        }
        super.onDestroy()
        QrCodeScanner.release()
    }

    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun launchForResult(fragment: Fragment, requestCode: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(fragment, requestCode), this,
                            changeQuickRedirect, false, 5472)
                            .isSupported) {
                return
            }
            // The caller receives the scan in its onActivityResult under the same requestCode.
            // This overload delivers to the fragment, and the other one to an activity.
            fragment.startActivityForResult(Intent(fragment.context, QRCodeActivity::class.java), requestCode)
        }

        fun launchForResult(activity: Activity, requestCode: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(activity, requestCode), this,
                            changeQuickRedirect, false, 5473)
                            .isSupported) {
                return
            }
            activity.startActivityForResult(Intent(activity, QRCodeActivity::class.java), requestCode)
        }
    }
}
