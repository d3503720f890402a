package com.welsato.parent.module.homeworksubmit.camera

import android.app.Activity
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.CameraView

/**
 * Sizes the camera's snapshots to the preview once it is laid out, so a taken photo holds what
 * the page showed, at most the screen's size.
 */
class CameraPreviewHelper {

    fun setupPreview(cameraView: CameraView, activity: Activity) {
        val screen = activity.resources.displayMetrics
        val width = if (cameraView.width > 0) minOf(cameraView.width, screen.widthPixels) else screen.widthPixels
        val height = if (cameraView.height > 0) minOf(cameraView.height, screen.heightPixels) else screen.heightPixels
        HLogger.tag("module-homeworksubmit").i("CameraPreviewHelper setupPreview, snapshot size ${width}x$height")
        cameraView.setSnapshotMaxWidth(width)
        cameraView.setSnapshotMaxHeight(height)
    }
}
