/*
 * Validates a mini-app file path and starts AppbrandOpenDocumentActivity to show it. It rejects an
 * empty path, checks readability through PathService, resolves the real path and confirms the file
 * exists, and each failure reports a cause to the callback and stops. The resolved path, name and
 * type then go to the viewer as intent extras. Success is reported as soon as startActivity
 * returns, before the document has loaded.
 */
package com.tt.miniapp.document

import android.content.Intent
import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.media.DocumentService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import java.io.File

class DocumentServiceImpl(context: BdpAppContext) : DocumentService(context) {
    private val logTag = "DocumentServiceImpl"
    override fun openDocument(
        filePath: String,
        fileName: String?,
        fileType: String?,
        callback: DocumentService.ResultLessCallback
    ) {
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "Empty file path.")
            return
        }
        val pathManager = appContext.getService(PathService::class.java)
        // Readability is checked on the mini-app path before conversion, so a readable path that
        // resolves to a missing file reports no-such-file rather than a permission error.
        if (!pathManager.isReadable(filePath)) {
            callback.onFailed(CAUSE_FILE_PERMISSION_DENIED, "No file read permission")
            return
        }
        val realPath = pathManager.toRealPath(filePath)
        val rawResult = File(realPath)
        if (!rawResult.exists()) {
            callback.onFailed(
                CAUSE_NO_SUCH_FILE,
                "Failed to find file from package by stream loader"
            )
            return
        }
        prepareFile(realPath, fileType, filePath, fileName, callback)
    }

    private fun prepareFile(
        finalPath: String,
        fileType: String?,
        filePath: String?,
        fileName: String?,
        callback: DocumentService.ResultLessCallback
    ) {
        val file = File(finalPath)
        if (!file.exists()) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
            return
        }
        val viewPath = finalPath
        if (!TextUtils.equals(finalPath, viewPath)) {
            val viewFile = File(viewPath)
            if (viewFile.exists()) viewFile.delete()
            file.renameTo(viewFile)
        }
        launchViewer(viewPath, fileType, fileName, callback)
    }

    private fun launchViewer(
        filePath: String?,
        fileType: String?,
        fileName: String?,
        callback: DocumentService.ResultLessCallback
    ) {
        // The viewer is started from the app's current activity; without one, nothing launches and
        // an internal error is reported.
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "Can't get current activity")
            return
        }
        val intent = Intent(activity, AppbrandOpenDocumentActivity::class.java)
        intent.putExtra(AppbrandOpenDocumentActivity.KEY_FILE_PATH, filePath)
        intent.putExtra(AppbrandOpenDocumentActivity.KEY_FILE_NAME, fileName)
        intent.putExtra(AppbrandOpenDocumentActivity.KEY_FILE_TYPE, fileType)
        activity.startActivity(intent)
        callback.onSucceed()
    }

    /**
     * Nothing to release: the service keeps no state beyond its log tag.
     */
    override fun onDestroy() {

    }
}
