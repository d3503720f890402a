/*
 * Serves two native features to Flutter, each turned into a suspend call from a callback API with
 * suspendCoroutine. selectImages opens the image selector on the current activity, then decodes
 * each chosen picture, rotates it by its stored orientation and saves it again under HPath.image,
 * resuming with the new paths. addCalendarEvent needs all five arguments, asks HPermission for
 * calendar read and write, logs the status, adds the event through CalendarHelper and resumes with
 * a Boolean. Both first let PatchProxy take the call when it reports it supported.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.Manifest
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.calendar.CalendarHelper
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.flutter.channel.NativeWidgetService
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.rtc.api.IRtcService
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SystemChannelHandler : NativeWidgetService {

    override suspend fun selectImages(limit: Int): List<Any> {
        val proxyResult = PatchProxy.proxy(arrayOf(limit), this, changeQuickRedirect, false, 18345)
        if (proxyResult.isSupported) {
            return (proxyResult.result as List<Any>)
        }
        return suspendCoroutine { continuation ->
            val currentActivity = ActivityManager.getInstance().currentActivity as FragmentActivity
            // This is read once before the builder is set up, and its result picks between the
            // full builder and its album-only variant below.
            val isRTCCameraFree = load(IRtcService::class.java).isRTCCameraFree()
            var imageSelectBuilder = HImageSelector.with(currentActivity)
                .selectImage()
                .multiple()
                .lightTheme()
                .enablePreview(true)
                .imageSelectLimit(limit)

            imageSelectBuilder = if (isRTCCameraFree) {
                imageSelectBuilder
            } else {// 若无自由使用摄像头权限则不提供拍照功能
                imageSelectBuilder.album()
            }

            // The coroutine resumes only from inside this callback, with one saved path per
            // selected image, in the order of result.imageList.
            imageSelectBuilder.select { result ->
                val imageList = result.imageList
                val imgs = imageList.map {
                    // A degree of 0 leaves the decoded bitmap as it is; any other value goes to
                    // rotateImageView before saving.
                    val degree = UIUtils.readPictureDegree(it.imageUrl)
                    val bitmap = BitmapFactory.decodeFile(it.imageUrl).run {
                        if (degree != 0) UIUtils.rotateImageView(degree, this) else this
                    }
                    // The substring starts at the last slash and keeps it, so for an imageUrl of
                    // /sdcard/DCIM/a.jpg the name part is /a.jpg and the path is HPath.image, the
                    // separator, then /a.jpg.
                    val filePath = "${HPath.image}${File.separator}${
                        it.imageUrl.let { path ->
                            path.substring(path.lastIndexOf('/'))
                        }
                    }"
                    // Each image is written at quality 80, and Flutter receives this new path, not
                    // the original imageUrl.
                    HImageUtils.saveBitmap(bitmap, filePath, 80)
                    filePath
                }
                continuation.resume(imgs)
            }
        }
    }

    override suspend fun addCalendarEvent(title: String?, startTime: Long?, endTime: Long?,
                                          alarmTime: Long?, note: String?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(title, startTime, endTime, alarmTime, note), this,
            changeQuickRedirect, false, 18346)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Boolean)
        }
        return suspendCoroutine { continuation ->
            if (title != null && startTime != null && endTime != null && alarmTime != null && note != null) {
                HPermission.with(NCAppContext.getAppContext())
                    .showRationaleDialog(false)
                    .permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    .onDenied {
                        log("calendar_status",
                            ActivityManager.getInstance().currentActivity as? BaseParentActivity,
                            "calendar_status" to "no")
                        continuation.resume(false)
                    }
                    .apply {
                        log("calendar_status",
                            ActivityManager.getInstance().currentActivity as? BaseParentActivity,
                            "calendar_status" to "yes")
                        CalendarHelper
                            .addNewEvent(startTime, endTime, alarmTime, title, note)
                        continuation.resume(true)
                    }
            } else {
                continuation.resumeWithException(IllegalArgumentException("title startTime endTime alarmTime notTime均不能为空"))
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}
