/*
 * Hands an APK download to the system download manager and follows it to its end. The task is
 * queued, a receiver for completion broadcasts is registered just for it, and "start" is reported
 * at once. When the broadcast for its own id arrives, the receiver unregisters itself and reads
 * the task's row to choose "finish", "fail" or "cancel". One JSONObject carrying guid and pkg_name
 * is shared by every state report, and it gains file_path on success.
 */
package com.tt.miniapp.business.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.bytedance.bdp.appbase.service.protocol.download.DownloadCallback
import com.bytedance.bdp.appbase.service.protocol.download.DownloadModel
import com.bytedance.bdp.appbase.service.protocol.download.DownloadService
import com.tt.miniapp.base.MiniAppContext
import org.json.JSONObject

/**
 * An app download through the system's download manager: "start" once it is queued, then
 * "finish" with the file, "fail", or "cancel" when the download was removed.
 */
class DownloadServiceImpl(appContext: MiniAppContext) : DownloadService(appContext) {

    override fun createDownloadTask(model: DownloadModel, callback: DownloadCallback) {
        val url = model.downloadUrl
        // A null or empty URL fails at once, before anything is queued or registered.
        if (url.isNullOrEmpty()) {
            callback.onFailure(CODE_NO_URL, "download url is empty")
            return
        }
        val application = appContext.applicationContext
        val manager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The file is named after packageName, or guid when that is null; for example, package
        // "com.a.b" gives "com.a.b.apk" in the app's external Downloads folder.
        val id = manager.enqueue(DownloadManager.Request(Uri.parse(url))
            .setTitle(model.appName ?: model.packageName)
            .setMimeType(APK_MIME_TYPE)
            .setDestinationInExternalFilesDir(application, Environment.DIRECTORY_DOWNLOADS, "${model.packageName ?: model.guid}.apk")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED))
        val data = JSONObject().put("guid", model.guid).put("pkg_name", model.packageName)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Every completed download in the manager broadcasts to every receiver registered
                // for it, so this one acts only on its own id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                // Unregistered first, so each task's receiver handles only one completion.
                application.unregisterReceiver(this)
                manager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                    if (cursor == null || !cursor.moveToFirst()) {
                        // No row means the download was removed from the manager; that is reported
                        // only as "cancel", with neither onSuccess nor onFailure.
                        callback.onDownloadTaskStateChanged("cancel", data)
                    } else if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        val uriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        // The value is the local URI string the manager stores; it is added only
                        // when that column exists.
                        if (uriColumn >= 0) data.put("file_path", cursor.getString(uriColumn))
                        callback.onDownloadTaskStateChanged("finish", data)
                        // The state change is reported before onSuccess, with the same data
                        // object.
                        callback.onSuccess(data)
                    } else {
                        callback.onDownloadTaskStateChanged("fail", data)
                        callback.onFailure(CODE_DOWNLOAD_FAILED, "download failed")
                    }
                }
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13, a receiver registered at runtime must say whether it is exported; it is
        // exported here so the download manager's broadcast can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            application.registerReceiver(receiver, filter)
        }
        // Reported as soon as the task is queued; the final state comes later through the
        // receiver.
        callback.onDownloadTaskStateChanged("start", data)
    }

    companion object {
        const val CODE_NO_URL = 1
        const val CODE_DOWNLOAD_FAILED = 2
        private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
    }
}
