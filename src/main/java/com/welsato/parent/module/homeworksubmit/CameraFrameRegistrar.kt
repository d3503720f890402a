/*
 * When run, registers a frame processor on the activity's camera view that scans each frame for a
 * QR code. Each frame that arrives while the activity is alive goes to QrHelper.scanFrame,
 * together with the camera's snapshot size or, failing that, the view's size. A positive result
 * logs a tracking event, closes the camera, opens the QR scan screen through DeviceSettingService
 * and finishes this activity. A negative result is only logged, so scanning goes on with later
 * frames.
 */
package com.welsato.parent.module.homeworksubmit

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.CameraFrame
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.FrameProcessor
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.welsato.parent.module.homeworksubmit.b.QrHelper

/**
 * Runs as a Runnable so the registration can be posted or run at whatever point the camera view is
 * ready.
 */
class CameraFrameRegistrar(
    private val view: View,
    private val activity: HomeworkSubmitActivity,
    private val qrHelper: QrHelper) : Runnable {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21325).isSupported) return
        // The camera view must already be in the activity's layout, because findViewById is
        // dereferenced with no null check. Each call to run adds one more processor.
        activity.findViewById<CameraView>(R.id.camera_view).addFrameProcessor(object : FrameProcessor {
            override fun onFrameAvailable(frame: CameraFrame) {
                if (PatchProxy.proxy(arrayOf(frame), this, changeQuickRedirect, false, 21324).isSupported) return
                //扫码
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Frames can still arrive after the activity starts finishing or is destroyed.
                    // Those frames are dropped, so no scan or navigation starts on a dead
                    // activity.
                    val yuv: ByteArray = frame.data
                    val size = frame.size
                    // The snapshot size is preferred; if it is null, the view's laid-out size is
                    // used. For example, a 1080-wide view with no snapshot size gives snapWidth
                    // 1080. The fallback looks the view up again without a null check.
                    val snapWidth = activity.findViewById<CameraView>(R.id.camera_view)?.snapshotSize?.width
                            ?: activity.findViewById<CameraView>(R.id.camera_view).width
                    val snapHeight = activity.findViewById<CameraView>(R.id.camera_view)?.snapshotSize?.height
                            ?: activity.findViewById<CameraView>(R.id.camera_view).height
                    // The frame bytes and frame size are passed as delivered, and the callback
                    // receives whether a QR code was found.
                    qrHelper.scanFrame(yuv, size, snapWidth, snapHeight) { isQRCode: Boolean ->
                        if (PatchProxy.proxy(arrayOf<Any>(if (isQRCode) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 21323).isSupported) return@scanFrame
                        //识别到二维码✅，处理：跳转扫码页，结束拍照页
                        HLogger.tag("module-homeworksubmit").d("是否是二维码：$isQRCode")
                        // Only a positive result acts. Any negative result leaves the camera open
                        // for the next frame.
                        if (isQRCode){
                            activity.trackHelper.logLampScanDetect()
                            // The order is: close the camera, open the scan screen with this
                            // activity as context, then finish, so that the scan screen replaces
                            // the photo page.
                            activity.findViewById<CameraView>(R.id.camera_view).close()
                            val service = load(DeviceSettingService::class.java)
                            service.openScanQrCodeActivity(activity, true)
                            activity.finish()
                        }
                    }
                }
            }
        })
    }
}
