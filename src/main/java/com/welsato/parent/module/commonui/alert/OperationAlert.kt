/*
 * Shows an operation dialog whose image is loaded from data.imageUrl. The dialog is either built
 * directly for an activity or queued through HAlert under the activity's class. Both paths
 * configure the same request: priority 5, no close icon, a custom layout on a transparent window,
 * onStubView to bind the views and onAction to pass on lifecycle actions. onStubView loads the
 * image, adjustViewBounds sizes it once its real size is known, and taps on the image or the
 * cancel button dismiss the alert. Every method first asks PatchProxy whether it handles the call
 * and returns early if it does.
 */
package com.welsato.parent.module.commonui.alert

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Animatable
import android.graphics.drawable.PaintDrawable
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import com.welsato.parent.module.commonui.uibase.util.UIUtils

class OperationAlert(private val data: OperationAlertData) {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; it starts as null and nothing here
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives click, show and dismiss events; while it is null, the safe calls drop those events.
     */
    @JvmField
    var operationAlertCallBack: OperationAlertCallBack? = null

    /**
     * Sets the same public field that callers can also assign directly. The handlers read it only
     * when an event fires, so a callback set after building still gets later events.
     */
    fun setOperationAlertCallBacks(operationAlertCallBack: OperationAlertCallBack){
        if (PatchProxy.proxy(arrayOf<Any?>(operationAlertCallBack), this, changeQuickRedirect, false, 13974).isSupported) {
            return
        }
        this.operationAlertCallBack = operationAlertCallBack
    }

    /**
     * Builds and returns the dialog at once, outside the HAlert queue. The data must carry a
     * non-null context, because adjustViewBounds dereferences it with !! once the image loads.
     */
    fun buildOperationAlert(activity: Activity): Dialog {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 13970)
        if (result.isSupported) {
            return result.result as Dialog
        }
        return HAlert.buildAlertNotInQueue(activity) {
            if (PatchProxy.proxy(arrayOf<Any?>(this), this@OperationAlert, changeQuickRedirect, false, 13959)
                    .isSupported
            ) {
                return@buildAlertNotInQueue
            }
            // These settings repeat those in enqueueToAlert, so a change to one path should be
            // mirrored in the other to keep both dialogs alike.
            priority = 5
            closeIconShown = false
            apply {
                customLayoutId = R.layout.commonui_layout_operation_dialog
                windowStyle {
                    if (PatchProxy.proxy(arrayOf<Any?>(this), this@OperationAlert, changeQuickRedirect, false, 13954)
                            .isSupported
                    ) {
                        return@windowStyle
                    }
                    // Color 0 is fully transparent, so only what the custom layout draws is
                    // visible.
                    background = PaintDrawable(0)
                }
                // Both references are bound to this instance, so they use its current data and
                // callback.
                alertViewCallback_ = this@OperationAlert::onStubView
                action(this@OperationAlert::onAction)
            }
        }
    }

    fun enqueueToAlert(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 13977).isSupported) {
            return
        }
        // A null context stops here before anything is queued, since the image sizing step later
        // needs it.
        if (data.context == null){
            return
        }
        // The request is keyed by activity.javaClass, not by the activity instance itself.
        HAlert.enqueue(activity.javaClass) {
            if (PatchProxy.proxy(arrayOf<Any?>(this), this@OperationAlert, changeQuickRedirect, false, 13965).isSupported) {
                return@enqueue
            }
            priority = 5
            closeIconShown = false
            apply {
                customLayoutId = R.layout.commonui_layout_operation_dialog
                windowStyle {
                    if (PatchProxy.proxy(arrayOf<Any?>(this), this@OperationAlert, changeQuickRedirect, false, 13960)
                            .isSupported
                    ) {
                        return@windowStyle
                    }
                    background = PaintDrawable(0)
                }
                alertViewCallback_ = this@OperationAlert::onStubView
                action(this@OperationAlert::onAction)
            }
        }

    }


    /**
     * Binds the dialog's view. If dv_content is missing or is not a SimpleDraweeView, the whole
     * apply block is skipped, and neither the image nor the cancel button gets a listener.
     */
    private fun onStubView(alert: AlertRequest, view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(alert, view), this, changeQuickRedirect, false, 13972).isSupported) {
            return
        }

        (view.findViewById<View>(R.id.dv_content) as? SimpleDraweeView)?.apply {
            // Passing the old controller lets Fresco reuse it. The listener resizes the view only
            // when the final image arrives with its real pixel size.
            this.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        anim: Animatable?
                    ) {
                        if (PatchProxy.proxy(arrayOf<Any?>(id, imageInfo, anim), this, changeQuickRedirect, false, 13966)
                                .isSupported
                        ) {
                            return
                        }
                        // With no ImageInfo, the view keeps the size its layout gives it.
                        if (imageInfo == null) {
                            return
                        }
                        adjustViewBounds(this@apply, imageInfo.width, imageInfo.height)

                    }
                })
                .setUri(data.imageUrl)
                .setAutoPlayAnimations(true)
                .build()
            // A tap on the image reports the click, calls onClick and then dismisses; the cancel
            // button below only dismisses.
            setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 13967).isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    operationAlertCallBack?.onClick()
                    alert.dismiss()
                }
            })
            view.findViewById<View>(R.id.fb_cancel).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 13968).isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    alert.dismiss()
                }

            })
        }

    }

    /**
     * Fits the image inside the screen minus fixed margins and keeps its aspect ratio.
     */
    private fun adjustViewBounds(image: SimpleDraweeView, w: Int, h: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(image, w, h), this, changeQuickRedirect, false, 13973).isSupported) {
            return
        }
        val layoutParams = image.layoutParams
        var width = ResUtils.width(data.context!!)
        val padding = if (width > 720) UIUtils.dp2px(data.context!!, 90.0f) else UIUtils.dp2px(data.context!!, 70.0f)
        width -= padding

        // Height comes from the image view's context, while width and the dp conversions use
        // data.context.
        val height = ResUtils.height(image.context)
        var imageHeight = height - UIUtils.dp2px(data.context!!, 155.5f)
        // Example: a 1080 px wide screen takes the 90 dp margin, and if that is 270 px the width
        // is 810. With a 2000 px height and 155.5 dp at 466 px, imageHeight is 1534. A 600x400
        // image scales to 540 high and fits, giving 810x540. A 400x1000 image needs 2025, so the
        // height stays 1534 and the width becomes 613 after truncation.
        var maxHeight = ((width * h).toFloat() / w).toInt()
        // Compares the scaled height with the space left. When the scaled height is
        // larger, the height is capped and the width is scaled to keep the aspect ratio.
        if (maxHeight > imageHeight) {
            width = ((imageHeight * w).toFloat() / h).toInt()
        } else {
            imageHeight = maxHeight
        }

        // Assigning layoutParams again makes the view take up the new size.
        layoutParams.width = width
        layoutParams.height = imageHeight
        image.layoutParams = layoutParams
    }

    /**
     * Other action codes are ignored, and the method returns false for every code it handles
     * itself.
     */
    private fun onAction(alert: AlertRequest, i: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(alert, Integer.valueOf(i)), this, changeQuickRedirect, false, 13975)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Forward the show and dismiss actions to the callback
        when (i) {
            16 -> {
                operationAlertCallBack?.onShow()
            }
            64 -> {
                operationAlertCallBack?.onDismiss()
            }
        }
        return false
    }

    /**
     * Implemented by callers. onClick fires only for taps on the image, not for the cancel button.
     */
    interface OperationAlertCallBack {
        fun onClick()
        fun onShow()
        fun onDismiss()
    }
}
