/*
 * Shows a camera view that scans for QR codes and returns the first decoded content to the caller
 * as an activity result. startQRScan opens it with startActivityForResult, and onCreate binds the
 * scanner to the qrcode view. The lifecycle callbacks drive the shared CameraHolder: onStart
 * resumes it, onStop pauses it and onDestroy releases it. Every method first calls
 * PatchProxy.proxy and returns at once when the result isSupported, skipping the rest of its body,
 * including the super call.
 */
package com.welsato.module.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.zxing.BarcodeFormat
import com.welsato.android.h.parent.R
import com.welsato.parent.module.permission.HPermission
import com.ss.android.lark.fastqrcode.CameraHolder

class QRCodeActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun startQRScan(activity: Activity, requestCode: Int) {
            if (PatchProxy.proxy(
                    arrayOf(activity, requestCode),
                    this,
                    changeQuickRedirect,
                    false,
                    10038
                ).isSupported
            ) {
                return
            }
            activity.startActivityForResult(
                Intent(activity, QRCodeActivity::class.java),
                requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                10044
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity_qrcode)
        // Only the QR_CODE format is scanned, and the lambda runs once a code is decoded.
        CameraHolder.startScan(
            this,
            R.id.qrcode,
            arrayOf(BarcodeFormat.QR_CODE)
        ) { scanResult ->
            setResult(RESULT_OK, Intent().apply {
                // The caller reads the decoded text from the result Intent under this key.
                putExtra("extra_scan_result", scanResult.content)
            })
            // Finishing delivers RESULT_OK and the Intent to the caller's onActivityResult.
            finish()
        }
    }


    override fun onStart() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                10045
            ).isSupported
        ) {
            return
        }
        super.onStart()
        HPermission.with(this).isCallOnStart()
            .permissions(Manifest.permission.CAMERA)
            .apply {
                // apply runs its block at once on the permission builder, so resume is called
                // within this same onStart.
                CameraHolder.resume()
            }
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                10042
            ).isSupported
        ) {
            return
        }
        super.onStop()
        CameraHolder.pause()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                10047
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        CameraHolder.release()
    }
}
