/*
 * Builds the download progress notification on the "update" channel, reusing one
 * NotificationCompat.Builder so title, icon and priority are set only on the first call and later
 * calls just refresh the progress.
 */
package com.welsato.parent.module.update.app

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.bytedance.app_updater.core.BaseNotificationBuilder
import com.bytedance.app_updater.model.UpdateInfo
import com.welsato.android.h.parent.R

class DownloadNotificationBuilder : BaseNotificationBuilder() {
    private var notificationBuilder: NotificationCompat.Builder? = null
    override fun buildProgressNotification(context: Context, baseUpdateInfo: UpdateInfo, progress: Int): Notification {
        // The title comes from the first UpdateInfo seen; later infos do not change it.
        if (notificationBuilder == null) {
            notificationBuilder = NotificationCompat.Builder(context, "update")
                .setContentTitle(baseUpdateInfo.releaseTitle)
                .setSmallIcon(R.drawable.update_status_icon_l)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setVibrate(longArrayOf(0))
        }
        // At zero or negative progress the text and bar stay as before; e.g. 42 shows "42%" on a
        // bar out of 100.
        if(progress > 0) {
            notificationBuilder!!.setContentText("$progress%")
            notificationBuilder!!.setProgress(100, progress, false)
        }
        return notificationBuilder!!.build()
    }
}
