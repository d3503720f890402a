/*
 * Implements ILuckyCatService by passing each call to LuckyCatApi, except the red-packet dialog,
 * which goes through RedPacketPresenter. The class holds no state, and each method acts only on
 * the activity or context it is given.
 */
package com.welsato.parent.module.luckycat

import android.app.Activity
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.ug.sdk.luckycat.api.LuckyCatApi
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.deeplink.api.ILuckyCatService

@ClaymoreImpl
class LuckyCatServiceImpl : ILuckyCatService {

    override fun openLuckCatProjectMode(activity: Activity) {
        LuckyCatApi.openProjectMode(activity)
    }

    override fun openSchema(context: Context, schema: String) {
        LuckyCatApi.openSchema(context, schema)
    }

    override fun showRedPackage(activity: Activity, name: String, avatarUrl: String) {
        // The setting is read on every call, so a change takes effect on the next call; when the
        // setting is off, the call does nothing.
        if (HSettings.redPacketSetting().isRedPacketEnabled()) {
            RedPacketPresenter().show(activity, name, avatarUrl)
        }
    }

    override fun startRedPacketActivity(activity: Activity, url: String) {
        // Any non-empty url is opened as a schema without checks, and only an empty one falls back
        // to the fixed task pages below.
        if (url.isNotEmpty()) {
            LuckyCatApi.openSchema(activity, url)
        } else {
            // no url given: open the default task page of the current environment
            val boeUrl = "https://boe.api.example/luckycat/ailamp_fission/page/task?enter_from=mine&aid=YOUR_APP_ID&level=0&hide_bar=1&bounce_disable=1&hide_status_bar=1"
            val onlineUrl = "https://api.example/luckycat/ailamp_fission/page/task?enter_from=mine&aid=YOUR_APP_ID&level=0&hide_bar=1&bounce_disable=1&hide_status_bar=1"
            // The two urls differ only in host: the boe host is used when hasEnv(1) is true,
            // otherwise the online host.
            if (BoeInterceptor.hasEnv(1)) {
                LuckyCatApi.openSchema(activity, boeUrl)
            } else {
                LuckyCatApi.openSchema(activity, onlineUrl)
            }
        }
    }
}
