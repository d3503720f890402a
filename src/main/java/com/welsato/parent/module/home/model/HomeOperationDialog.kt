/*
 * Queues a cold-start operation popup as an async guide task and shows it as an alert whose layout
 * holds a remote image and a cancel button. show registers the task with HGuideTaskManager. Its
 * checkShow, show and dismiss hooks gate, display and close an alert built in advance. When the
 * layout is inflated, onStubView loads the image through Fresco, resizes it once its size is
 * known, and wires taps to a deep-link jump or a plain dismissal. The guideTask field links those
 * handlers back to the queued task.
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
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_cold_start.proto.Model_Cold_Start
import com.welsato.parent.module.basebiz.ext.load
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

class HomeOperationDialog(
    private val data: Model_Cold_Start.ElementContent,
    private val tracker: PopupLogger
) {

    /**
     * Holds the task returned by addAsyncTaskQueue. The show hook and both click handlers end the
     * task through this field.
     */
    private var guideTask: GuideTaskProtocol? = null

    fun show(activity: Activity, shouldShow: () -> Boolean) {
        // The alert is built here but is only displayed when the manager runs the show hook. The
        // type, checkShow, show and dismiss settings configure the queued task.
        guideTask = HGuideTaskManager.addAsyncTaskQueue {
            val dialog = HAlert.buildAlertNotInQueue(activity) {

                closeIconShown = false
                viewStubTopId = R.layout.home_dialog_operation
                windowStyle {
                    // PaintDrawable(0) is a fully transparent colour, so only the inflated layout
                    // is visible.
                    background = PaintDrawable(0)
                }
                viewStubCallback { alertRequest, view, hasInflated ->
                    onStubView(alertRequest, view, hasInflated)
                }
                action { alertRequest, actionId ->
                    onAction(alertRequest, actionId)
                }
            }
            type = 3
            checkShow {
                // The caller's predicate is placed in the checkShow hook rather than evaluated
                // here.
                shouldShow()
            }
            show {
                // If the activity is gone by the time this hook runs, no dialog is shown and the
                // task reports dismissal instead.
                if (activity.isDestroyed || activity.isFinishing) {
                    guideTask?.notifyDismiss()
                } else {
                    tracker.logFunctionPopupShow(
                        data.image?.uri,
                        data.scheme
                    )
                    dialog.show()
                }
            }
            dismiss {
                // Skips dismissing when the activity is already destroyed or finishing.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    dialog.dismiss()
                }
            }
        }

    }

    /**
     * Runs from the view-stub callback. If dv_content is not a SimpleDraweeView, no image is
     * loaded and neither click handler is set.
     */
    private fun onStubView(
        alertRequest: AlertRequest,
        view: View,
        hasInflated: Boolean
    ) {
        (view.findViewById(R.id.dv_content) as? SimpleDraweeView)?.let { imageView ->
            val dc = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    // Resizing waits until this point because the decoded pixel size is only known
                    // once the final image arrives.
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        HLogger.tag("module-home").i { "OperationDialog onFinalImageSet"}
                        imageInfo?.let {
                            fitImageToScreen(imageView, it.width, it.height)
                        }
                    }
                })
                .setUri(data.image?.urlList?.firstOrNull())
                .setAutoPlayAnimations(true)
                .build()

            // Only the first entry of urlList is used as the image source.
            imageView.controller = dc
            imageView.setOnClickListener {
                // The jump uses whichever activity is current at tap time. If there is none, the
                // jump is skipped, but the click is still logged and the task still dismissed.
                ActivityManager.getInstance().currentActivity?.let {
                    load(IDeepLinkService::class.java).jump(
                        it,
                        data.scheme
                    )
                }
                tracker.logFunctionPopupClick(data.image?.uri, data.scheme)
                guideTask?.notifyDismiss(true)
            }
            // Cancel
            view.findViewById<View>(R.id.fb_cancel).setOnClickListener {
                // Ends the task without a jump or a click log.
                guideTask?.notifyDismiss()
            }
        }
    }

    /**
     * Example with padding dp2px(90f)=270 on a 1080-wide screen, giving maxWidth 810, and
     * maxHeight 1874. A 600x900 image gives calHeight 1215, which fits, so it becomes 810x1215. A
     * 400x1200 image gives calHeight 2430, which is too tall, so it becomes 624x1874.
     */
    private fun fitImageToScreen(image: SimpleDraweeView, width: Int, height: Int) {
        val layoutParams = image.layoutParams
        val screenWidth = ResUtils.width()
        val dialogHorizontalPadding = dp2px(if (screenWidth > 720) 90f else 70f)
        val maxWidth = screenWidth - dialogHorizontalPadding
        // leave 155.5dp of the screen height free around the image
        val maxHeight = UIUtils.getRealScreenHeight(image.context) - dp2px(155.5f)
        val calHeight = ((maxWidth * height).toFloat() / width).toInt()
        val (newWidth, newHeight) =  if (calHeight > maxHeight) {
            // 高宽比>maxHeight/maxWidth 以高度适配
            ((width * maxHeight).toFloat() / height).toInt() to maxHeight
        } else {
            maxWidth to calHeight
        }
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        image.layoutParams = layoutParams
    }

    /**
     * Handles no action id and returns false for all of them.
     */
    private fun onAction(alertRequest: AlertRequest, actionId: Int): Boolean {
        return false
    }
}
