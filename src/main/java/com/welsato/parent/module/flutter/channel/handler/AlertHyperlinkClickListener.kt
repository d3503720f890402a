/*
 * Handles a tap on a hyperlink inside an alert. It opens the url through the deep-link service
 * from the current activity, then publishes an "alert_hyperlink_click" event carrying that url.
 * The alert request and the tapped text are not used.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.deeplink.api.IDeepLinkService

/**
 * 弹窗上的超链接点击监听
 */
internal object AlertHyperlinkClickListener : (AlertRequest, CharSequence, String) -> Unit {

    override fun invoke(request: AlertRequest, sequence: CharSequence, url: String) {
        load(IDeepLinkService::class.java).jump(ActivityManager.getInstance().currentActivity, url)
        HEventPool.publish(HEvent("alert_hyperlink_click", hashMapOf("url" to url)))
    }
}
