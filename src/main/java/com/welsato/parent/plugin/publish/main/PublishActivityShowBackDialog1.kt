/*
 * Fills in an AlertRequest for the confirmation shown when leaving the publish screen: a title, a
 * message and two button labels from string resources, no close icon, and a click handler for each
 * button. The left button, labelled with the confirm string, logs the click and then asks the
 * activity to finish after a delay. The right button, labelled with the cancel string, only logs
 * the click, so the screen stays open.
 */
package com.welsato.parent.plugin.publish.main

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

class PublishActivityShowBackDialog1(private val activity: PublishActivity) :
    Function1<AlertRequest, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest): Unit {
        // If the proxy result has isSupported set, none of the fields or handlers below are set on
        // the request.
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                30866
            ).isSupported
        ) {
            return
        }
        request.titleId = R.string.publish_back_title
        request.messageId = R.string.publish_back_content
        request.buttonLeftId = R.string.publish_back_confirm
        request.buttonRightId = R.string.publish_back_cancel
        request.closeIconShown = false
        request.actionLeft {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30864
                ).isSupported
            ) {
                return@actionLeft
            }
            // The logged label is read with getString from the same resource as the button, so the
            // tracked text matches what the user saw.
            PublishActivity.peekTrackViewModel(activity).logExitToastClick(
                activity.getString(R.string.publish_back_confirm)
            )
            // The click is logged before the finish is scheduled, so it is recorded even though
            // the activity is about to close.
            PublishActivity.invokeFinishDelayed(activity)
        }
        request.actionRight {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30865
                ).isSupported
            ) {
                return@actionRight
            }
            // Cancel records the click and does nothing else in this handler.
            PublishActivity.peekTrackViewModel(activity).logExitToastClick(
                activity.getString(R.string.publish_back_cancel)
            )
        }
    }
}
