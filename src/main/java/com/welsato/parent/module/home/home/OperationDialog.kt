/*
 * Shows an image popup described by a Model_Popup.ClientPopupInfo inside the alert framework.
 * ConfigureLambda fills an AlertRequest with its priority, layout and window style, and routes the
 * view-stub and button callbacks back into the owning OperationDialog. popupInfo must be assigned
 * before the stub is inflated, because onStubView reads its image url and its scheme. When the
 * image finishes loading, its pixel size drives resizeImageView. A tap on the image opens the deep
 * link, notifies actionListener and dismisses the request.
 */
package com.welsato.parent.module.home.home

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.PaintDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_popup.proto.Model_Popup
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.deeplink.api.IDeepLinkService

class OperationDialog {
    /**
     * Reading this before assignment throws; it is read both when the stub is wired and when the
     * image is clicked.
     */
    lateinit var popupInfo: Model_Popup.ClientPopupInfo

    /**
     * When null, clicks and buttons still jump and dismiss, but nothing outside is told.
     */
    var actionListener: PopupActionListener? = null


    // 配置弹窗样式、视图回调与按钮事件
    class ConfigureLambda(private val operationDialog: OperationDialog) : (AlertRequest) -> Unit {
        /**
         * As a class implementing the function type, it can be passed wherever an AlertRequest
         * configuration lambda is expected.
         */
        override operator fun invoke(request: AlertRequest) {
            request.priority = 8
            // The framework close icon is hidden; the layout's fb_cancel view dismisses the dialog
            // instead.
            request.closeIconShown = false
            request.viewStubTopId = R.layout.home_dialog_operation
            request.windowStyle {
                background = PaintDrawable(Color.TRANSPARENT)
            }

            // The inflated flag is not checked, so the views are wired on every callback.
            request.viewStubCallback { request, viewStub, inflated ->
                operationDialog.onStubView(request, viewStub, inflated)
            }

            request.action { request, buttonId ->
                operationDialog.onAction(request, buttonId)
            }
        }
    }

    interface PopupActionListener {
        fun onPopupClicked()
        fun onSecondaryAction()
        fun onPrimaryAction()
    }

    /**
     * Everything, including the cancel listener, sits inside the let, so nothing is wired if
     * dv_content is missing or is not a SimpleDraweeView.
     */
    private fun onStubView(request: AlertRequest, view: View, inflated: Boolean) {
        (view.findViewById<View>(R.id.dv_content) as? SimpleDraweeView)?.let { dvContent ->
            dvContent.setController(
                Fresco.newDraweeControllerBuilder()
                    .setOldController(dvContent.controller)
                    .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                        // A null imageInfo leaves the view at its layout size.
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            HLogger.tag("module-home").i { "OperationDialog onFinalImageSet" }
                            if (imageInfo != null) {
                                val imageWidth: Int = imageInfo.width
                                val imageHeight: Int = imageInfo.height
                                resizeImageView(dvContent, imageWidth, imageHeight)
                            }
                        }
                    })
                    .setUri(popupInfo.image.url)
                    .setAutoPlayAnimations(true)
                    .build() as DraweeController
            )
            dvContent.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ClickAgent.onClick(view)
                    val activity: Activity? = ActivityManager.getInstance().currentActivity
                    if (activity != null) {
                        // The deep link is skipped when there is no current activity, but the
                        // listener call and dismiss below still run.
                        load(IDeepLinkService::class.java).jump(activity, popupInfo.scheme)
                    }
                    actionListener?.onPopupClicked()
                    request.dismiss()
                }
            })

            // Cancel only dismisses; actionListener is not notified.
            view.findViewById<View>(R.id.fb_cancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    ClickAgent.onClick(clickedView)
                    request.dismiss()
                }
            })
        }
    }

    /**
     * Fits the image into a box whose width is the screen width minus a 90dp margin on screens
     * wider than 720, or 70dp otherwise, and whose height is the real screen height minus 155.5dp;
     * for example, if the width is 1080 and the margin converts to 270 pixels, targetWidth is 810,
     * and an 800x600 image gets height 607.
     */
    private fun resizeImageView(imageView: SimpleDraweeView, imageWidth: Int, imageHeight: Int) {
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams as ViewGroup.LayoutParams
        val originWidth = ResUtils.width()
        val marginDp = if (originWidth > 720) {
            90
        } else {
            70
        }

        val targetWidth = originWidth - dp2px(marginDp.toFloat())
        var targetHeight: Int = UIUtils.getRealScreenHeight(imageView.context) - dp2px(155.5f)
        // A zero imageWidth gives an infinite float, which toInt turns into Int.MAX_VALUE, so the
        // capped branch is taken.
        val imageAdaptHeight: Int = ((targetWidth * imageHeight).toFloat() / imageWidth).toInt()
        // This compares the height scaled to the target width with the cap. When it is taller, the height is set
        // to the cap and the width follows the aspect ratio: a 1000x2000 image with a 1874 cap
        // gets width 937.
        val finalHeight = if (imageAdaptHeight > targetHeight) {
            val imageAdaptWidth: Int = ((targetHeight * imageWidth).toFloat() / imageHeight).toInt()
            layoutParams.width = imageAdaptWidth
            targetHeight
        } else {
            layoutParams.width = targetWidth
            imageAdaptHeight
        }

        layoutParams.height = finalHeight
        imageView.layoutParams = layoutParams
    }

    /**
     * Other button ids are ignored, and false is returned for every id.
     */
    private fun onAction(request: AlertRequest, buttonId: Int): Boolean {
        when (buttonId) {
            16 -> {
                actionListener?.onPrimaryAction()
            }
            32 -> {
                actionListener?.onSecondaryAction()
            }
        }
        return false
    }
}
