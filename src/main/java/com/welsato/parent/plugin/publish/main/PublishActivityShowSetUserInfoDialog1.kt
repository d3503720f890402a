/*
 * Configures the dialog that asks the user to set their user info, and wires four callbacks to
 * logging and navigation. Showing the dialog logs an impression. The right button opens a profile
 * web page inside the app through a deep link. The left button and the close action both log a
 * click and send SkipSetUserInfo to the publish view model, so declining and dismissing lead to
 * the same event. Each callback first checks PatchProxy.proxy and returns early when the result is
 * supported.
 */
package com.welsato.parent.plugin.publish.main

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionClose
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.actionShow
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.plugin.publish.main.PublishContract.PublishEvent

class PublishActivityShowSetUserInfoDialog1(private val activity: PublishActivity) :
    Function1<AlertRequest, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest): Unit {
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                30873
            ).isSupported
        ) {
            return
        }
        // Unlike the back dialog, the texts here are resolved to strings at once rather than
        // passed as resource ids.
        request.title = activity.getString(R.string.publish_dialog_title_check_set_user_info)
        request.message = activity.getString(R.string.publish_dialog_text_check_set_user_info)
        request.buttonLeft = activity.getString(R.string.publish_dialog_next_time)
        request.buttonRight = activity.getString(R.string.publish_dialog_to_set)

        request.actionShow {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30869
                ).isSupported
            ) {
                return@actionShow
            }
            PublishActivity.peekTrackViewModel(activity).logIconToastShow()
        }

        request.actionRight {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30870
                ).isSupported
            ) {
                return@actionRight
            }
            // BoeInterceptor.hasEnv(1) chooses between two base page addresses; when it is false,
            // the second one is used.
            val runtimeEnv = if (BoeInterceptor.hasEnv(1)) {
                "https://h5-boe.app.example/fe_page_v2/parent_my_info/home"
            } else {
                "https://h5.app.example/fe_page_v2/parent_my_info/home"
            }

            // The page name is appended as from_source. If peekPageInfo or getPageName yields
            // null, orEmpty leaves the parameter without a value instead of inserting the text
            // null.
            val h5Url = "$runtimeEnv?from_source=" +
                        PublishActivity.peekPageInfo(activity)?.getPageName().orEmpty()

            // Uri.encode escapes the whole page address, including its ? as %3F and its = signs.
            // The address therefore travels as one url parameter of the deep link and does not
            // merge with hide_bar.
            val deeplink = "hparents://web?url=" + Uri.encode(h5Url) + "&hide_bar=true"
            // The click is logged before the jump, so it is recorded even if navigation moves the
            // user away from this activity.
            PublishActivity.peekTrackViewModel(activity).logIconToastClick(
                activity.getString(R.string.publish_dialog_to_set)
            )
            // The deep link is handed to the IDeepLinkService obtained through load, with the
            // activity as the starting context.
            load(IDeepLinkService::class.java).jump(activity, deeplink)
        }

        request.actionLeft {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30871
                ).isSupported
            ) {
                return@actionLeft
            }
            PublishActivity.peekTrackViewModel(activity).logIconToastClick(
                activity.getString(R.string.publish_dialog_next_time)
            )
            // Declining is reported to the publish view model as SkipSetUserInfo. The close action
            // below sends the same event, so the view model handles both paths the same way.
            PublishActivity.peekPublishViewModel(activity).sendEvent(PublishEvent.SkipSetUserInfo)
        }

        request.actionClose {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    30872
                ).isSupported
            ) {
                return@actionClose
            }
            // Closing is logged under the close string, which differs from both button labels, so
            // tracking can tell a dismissal from a decline even though both send the same event.
            PublishActivity.peekTrackViewModel(activity).logIconToastClick(
                activity.getString(R.string.publish_dialog_close)
            )
            PublishActivity.peekPublishViewModel(activity).sendEvent(PublishEvent.SkipSetUserInfo)
        }
    }
}
