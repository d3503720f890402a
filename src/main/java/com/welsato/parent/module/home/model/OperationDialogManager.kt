/*
 * Shows an operation pop-up image as a dialog through a guide task queue, and decides from the
 * stored show history whether such a pop-up is held back. enqueueDialog wraps an HAlert in a
 * queued task. When the alert inflates its view, onStubView loads the image, sizes it with
 * resizeImage and wires the open and cancel clicks, while onAction handles the alert's action
 * codes. On action 16 the show is logged, updateShowRecord stores the time and the weekly count in
 * DefaultSharedPs, and the show is reported to the server. FrequencyControl.shouldShow reads those
 * same two stored values, so its answers depend on updateShowRecord having run after each show.
 */
package com.welsato.parent.module.home.model

import android.app.Activity
import android.graphics.drawable.Animatable
import android.graphics.drawable.PaintDrawable
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.UrlTrackParamInjector
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.ResUtils
import com.welsato.h.popup.proto.PB_Popup
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager
import com.welsato.parent.module.commonui.guidetask.checkShow
import com.welsato.parent.module.commonui.guidetask.dismiss
import com.welsato.parent.module.commonui.guidetask.show
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.home.PopupLogger
import java.util.Calendar

/**
 * Holds one pop-up's data, log id and tracker, and every tracking call and the click link use
 * these same three values.
 */
class OperationDialogManager(
    private val popupData: PopupAdData,
    private val logId: String,
    private val tracker: PopupLogger
) {

    /**
     * Set from the return of addAsyncTaskQueue, and stays null until enqueueDialog has run. The
     * show block and both click handlers call notifyDismiss on it.
     */
    private var guideTask: GuideTaskProtocol? = null

    // 将弹窗加入任务队列
    // 页面已销毁而无法弹出时也会通知任务队列
    fun enqueueDialog(activity: Activity) {
        guideTask = HGuideTaskManager.addAsyncTaskQueue {
            // The dialog is built at once but shown only when the queue runs the show block. The
            // transparent background and hidden close icon leave the inflated layout as the only
            // visible content.
            val dialog = HAlert.buildAlertNotInQueue(activity) {
                closeIconShown = false
                viewStubTopId = R.layout.home_dialog_operation
                windowStyle {
                    background = PaintDrawable(0)
                }
                viewStubCallback { request, inflated, hasStub -> onStubView(request, inflated, hasStub) }
                action { request, action -> onAction(request, action) }
            }

            type = 5
            // checkShow always answers true, so the task adds no condition of its own here.
            checkShow {
                true
            }
            show {
                if (activity.isDestroyed || activity.isFinishing) {
                    guideTask?.notifyDismiss()

                    return@show
                }
                dialog.show()
            }
            // Dismissing the dialog of a finishing or destroyed activity is skipped, the same
            // guard as in show.
            dismiss {
                if (activity.isDestroyed || activity.isFinishing) {
                    return@dismiss
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Acts only when dv_content is a SimpleDraweeView; otherwise neither the image nor the open
     * and cancel listeners are set. The reused flag is not read.
     */
    private fun onStubView(request: AlertRequest, inflated: View, reused: Boolean) {
        val dv = inflated.findViewById<View>(R.id.dv_content)
        val gifDv: SimpleDraweeView? = dv as? SimpleDraweeView
        if (gifDv != null) {
            // Passing the old controller lets Fresco reuse it. Once the final image arrives, its
            // pixel size drives resizeImage, and animated images start playing on their own.
            gifDv.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(gifDv.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        HLogger.tag("module-home").i { "OperationDialog onFinalImageSet" }
                        if (imageInfo != null) {
                            resizeImage(gifDv, imageInfo.width, imageInfo.height)
                        }
                    }
                })
                .setUri(popupData.imgUri)
                .setAutoPlayAnimations(true)
                .build()

            // The deep link jump and notifyDismiss(true) need a current activity, but the open
            // click is logged in either case. A null scheme becomes an empty string before the
            // tracking parameters are added.
            gifDv.setOnClickListener {
                val activity = ActivityManager.getInstance().currentActivity
                if (activity != null) {
                    val isCommercialValue = if (popupData.isCommercial) "yes" else "no"

                    var finalLink = UrlTrackParamInjector.injectTrackParams(
                        popupData.scheme ?: "",
                        "banner_id" to popupData.bannerId.toString(),
                        "img_uri" to popupData.imgUri,
                        "log_id" to logId,
                        "advertise_topic" to popupData.advertiseTopic,
                        "is_commercial" to isCommercialValue,
                        "ad_item_id" to popupData.adItemId,
                        "req_id" to popupData.reqId,
                        "source" to UrlTrackParamInjector.Source.POPUP_WINDOW.sourceText
                    )

                    load(IDeepLinkService::class.java).jump(activity, finalLink)
                    guideTask?.notifyDismiss(true)
                }
                tracker.logPopupOpenClick(popupData, logId)
            }
            // The cancel button logs a close click and tells the queue that the task is done.
            inflated.findViewById<View>(R.id.fb_cancel).setOnClickListener {
                tracker.logPopupCloseClick(popupData, logId)
                guideTask?.notifyDismiss()
            }
        }
    }

    /**
     * Fits the image inside a box as wide as the screen minus the side margins and as tall as the
     * real screen height minus 155.5dp, keeping its aspect ratio. For example, in pixels, with
     * targetWidth 900 and targetHeight 1500, a 600x360 image gives scaledHeight 900*360/600 = 540,
     * so the view becomes 900x540. A 600x1200 image gives 1800, which exceeds 1500, so the view
     * becomes 750x1500. A view without layout params throws TypeCastException.
     */
    private fun resizeImage(gifDv: SimpleDraweeView, width: Int, height: Int) {
        val params = gifDv.layoutParams
        val wrapParams = params ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        val screenWidth = ResUtils.width()
        // 屏幕宽度 -左边占位 -右边占位
        var targetWidth = screenWidth - (if (screenWidth > 720) 90f else 70f).dp2px()
        var targetHeight = UIUtils.getRealScreenHeight(gifDv.context) - 155.5f.dp2px()
        // 按目标宽度等比缩放后的高度
        val scaledHeight = (targetWidth * height / width.toFloat()).toInt()
        // The branch compares the scaled height with the target height. A taller image
        // keeps the target height and its width shrinks to keep the ratio. Otherwise the width
        // stays at the target and the height becomes the scaled height, 540 in the example above.
        if (scaledHeight > targetHeight) {
            targetWidth = (width * targetHeight / height.toFloat()).toInt()
        } else {
            targetHeight = scaledHeight
        }
        wrapParams.width = targetWidth
        wrapParams.height = targetHeight
        gifDv.layoutParams = wrapParams
    }

    /**
     * Action 32 logs a close. Action 16 logs the show, updates the stored show history and reports
     * the show to the server. Other codes are ignored, and false is returned for every code.
     */
    private fun onAction(request: AlertRequest, action: Int): Boolean {
        when (action) {
            32 -> tracker.logPopupCloseClick(popupData, logId)
            16 -> {
                tracker.logPopupShow(popupData, logId)
                updateShowRecord()
                reportPopupShow(popupData.reportInfo)
            }
        }
        return false
    }

    // 端上上报弹窗展示
    fun reportPopupShow(reportInfo: String) {
        HLogger.tag("module-home").i { "OperationAlertAction ackOperationDialog" }

        val req = PB_Popup.ReportPopupShowReq()
        req.reportInfo = reportInfo
        Pb_Service.reportPopupShowRxJava(req).ioMain().subscribe(ReportObserver())
    }

    /**
     * lastDate is read from storage before the current time is saved, so the week comparison is
     * made against the previous show. For example, if the previous show was on Tuesday with a
     * count of 2 and now is Thursday of the same Monday-based week, the count becomes 3. The first
     * show of a new week resets the count to 1.
     */
    private fun updateShowRecord() {
        val currentDate = Calendar.getInstance()
        currentDate.firstDayOfWeek = Calendar.MONDAY

        val lastDate = Calendar.getInstance()
        lastDate.timeInMillis = DefaultSharedPs.popupAdLastShowTimeMillis
        lastDate.firstDayOfWeek = Calendar.MONDAY

        DefaultSharedPs.popupAdLastShowTimeMillis = currentDate.timeInMillis
        val currWeek = FrequencyControl.weekOfYear(currentDate)
        val lastWeek = FrequencyControl.weekOfYear(lastDate)
        if (lastWeek == currWeek) {
            DefaultSharedPs.popupAdLastWeekShowTimes = DefaultSharedPs.popupAdLastWeekShowTimes + 1
        } else {
            DefaultSharedPs.popupAdLastWeekShowTimes = 1
        }
    }

    /**
     * Reads the last show time and the weekly count written by updateShowRecord, and a true result
     * holds the pop-up back. The debug panel flag makes every result false.
     */
    companion object FrequencyControl {

        // 返回 true 表示命中频控：
        // 0、1: 今天已展示过
        // 2: 本周已展示过，且本周展示次数达到3次或距上次展示不足一天
        // 3: 周一/三/五距上次展示不足一天；其余日子始终命中
        // 其他分组始终命中
        fun shouldShow(group: Int): Boolean {
            HLogger.tag("module-home").i { "OperationAlertAction.isInFrequencyControl group" }
            if (DebugPanelSharedPs.isOperationDialogFrequencyDisabled) {
                return false
            }
            // Both calendars use Monday as the first day, so their WEEK_OF_YEAR values follow the
            // same weeks as those counted in updateShowRecord.
            val currentDate = Calendar.getInstance()
            currentDate.firstDayOfWeek = Calendar.MONDAY

            val lastDate = Calendar.getInstance()
            lastDate.firstDayOfWeek = Calendar.MONDAY
            lastDate.timeInMillis = DefaultSharedPs.popupAdLastShowTimeMillis

            return when (group) {
                0, 1 -> {
                    isSameDay(lastDate, currentDate)
                }
                // For example, after the third show in a week the count is 3, so group 2 stays
                // held back until the week number changes.
                2 -> {
                    if (weekOfYear(currentDate) == weekOfYear(lastDate)) {
                        DefaultSharedPs.popupAdLastWeekShowTimes >= 3 || isWithinOneDay(lastDate, currentDate)
                    } else {
                        false
                    }
                }
                // Uses a rolling 24 hours rather than the calendar day. After a show on Monday at
                // 09:00, a check at 15:00 finds only 6 hours have passed, so the pop-up is held
                // back.
                3 -> {
                    if (isMondayWednesdayFriday(currentDate)) {
                        isWithinOneDay(lastDate, currentDate)
                    } else {
                        true
                    }
                }
                else -> {
                    true
                }
            }
        }

        private fun isMondayWednesdayFriday(calendar: Calendar): Boolean {
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            return day == Calendar.MONDAY || day == Calendar.WEDNESDAY || day == Calendar.FRIDAY
        }

        /**
         * Gives the week number under the calendar's firstDayOfWeek, and callers compare only this
         * number.
         */
        private fun weekOfYear(calendar: Calendar): Int {
            return calendar.get(Calendar.WEEK_OF_YEAR)
        }

        /**
         * One day is 86,400,000 ms, which fits in an Int. The difference is a Long, so a last show
         * time in the future also counts as within one day.
         */
        private fun isWithinOneDay(lastDate: Calendar, currentDate: Calendar): Boolean {
            return currentDate.timeInMillis - lastDate.timeInMillis < (1000 * 60 * 60 * 24)
        }

        /**
         * Compares year, month and day in each calendar's time zone. For groups 0 and 1, a show at
         * 23:50 does not hold back a pop-up at 00:10 the next day.
         */
        private fun isSameDay(date1: Calendar, date2: Calendar): Boolean {
            val yearSame = date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
            val monthSame = date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
            val daySame = date1.get(Calendar.DATE) == date2.get(Calendar.DATE)
            return yearSame && monthSame && daySame
        }
    }

    /**
     * Only logs the outcome of reportPopupShow under the module-home tag.
     */
    class ReportObserver : HObserver<PB_Popup.ReportPopupShowResp>() {
        override fun onNext(resp: PB_Popup.ReportPopupShowResp) {
            HLogger.tag("module-home").i { "OperationAlertAction ackOperationDialog success" }
        }

        override fun onError(error: String, throwable: Throwable) {
            HLogger.tag("module-home").e(throwable) { "OperationAlertAction ackOperationDialog fail" }
        }
    }
}
