/*
 * Implements the share service with a third-party share SDK, WeChat's open SDK and existing app
 * screens, and also acts as a handler in a chain of track handlers. Direct and panel sharing build
 * a panel request from the activity and content and pass it to the SDK. The full-score, app-share
 * and mini-program methods open a screen or send a WeChat request. The print dialog registers this
 * service as the next track handler of the layout it shows.
 */
package com.welsato.module.share

import android.app.Activity
import android.content.Context
import android.support.annotation.Keep

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback
import com.bytedance.ug.sdk.share.api.callback.h
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.impl.ui.panel.d_2
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.module.share.item.ReportItem
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.homeworkdetail.fullscore.ShareFullScoreActivity
import com.welsato.parent.module.usercenter.activity.ShareAppActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Keep
@ClaymoreImpl
// IShareService first: the service tracker's proxy (Class.load()) serves the first interface.
class ShareServiceImpl : IShareService, ITrackHandler {

    /**
     * Log tag used only by getQRCodeContent.
     */
    private val TAG = "module-share"

    /**
     * Handler set through setNextHandler. Null until a caller sets one.
     */
    private var nextHandler: ITrackHandler? = null

    override fun shareContent(activity: Activity, content: ShareContent) {
        // Opens the share UI directly for the given content, with no custom callback or extra
        // rows, unlike showDefaultSharePanel.
        com.bytedance.ug.sdk.share.a_2.a(
                com.bytedance.ug.sdk.share.api.panel.a.a_2.a_3(activity)
                        .a("1691_h_1")
                        .a(content)
                        .a()
        )
    }

    /**
     * The default callback value comes from the interface declaration, so Kotlin callers may leave
     * it out.
     */
    override fun showDefaultSharePanel(activity: Activity, content: ShareContent,
                                       onPanelActionCallback: OnPanelActionCallback) {
        com.bytedance.ug.sdk.share.a_2.a(
                com.bytedance.ug.sdk.share.api.panel.b_2.a_2(activity)
                        .a(content)
                        .a("1691_h_1")
                        .b("h")
                        .a(onPanelActionCallback)//设置分享事件回调
                        .a(object : h.a_2() {
                            // Runs when the SDK hands over the panel's channel rows. The list is
                            // changed in place, so the SDK shows whatever rows remain after this
                            // returns.
                            override fun a(panel: d_2?, rows: MutableList<MutableList<com.bytedance.ug.sdk.share.api.panel.a_2>>?) {
                                //面板已有渠道时，追加一排自定义渠道
                                rows?.let {
                                    // A null or empty row list is left as is, so the panel is
                                    // never made up of the report item alone. For example, one row
                                    // of channels becomes two rows, and the second row holds only
                                    // a ReportItem.
                                    if (rows.size > 0) {
                                        val secondRow: MutableList<com.bytedance.ug.sdk.share.api.panel.a_2> = mutableListOf()
                                        val item: com.bytedance.ug.sdk.share.api.panel.a_2 = ReportItem()
                                        secondRow.add(item)
                                        rows.add(secondRow)
                                    }
                                }
                            }
                        })
                        .a()
        )
    }

    override fun shareFullScore(context: Context, homeworkPath: String) {
        ShareFullScoreActivity.launch(context, homeworkPath)
    }

    /**
     * Reads the configured QR content from the common settings and logs it. A null or empty value
     * falls back to a fixed link, so callers always get a non-empty string.
     */
    override fun getQRCodeContent(): String? {
        val content = HSettings.commonSetting().shareQrCodeContent
        HLogger.tag(TAG).i("ShareAppActivity getQRCodeContent %s", content)
        if (content.isNullOrEmpty()) {
            return "https://www.homework-app.example/"
        }
        return content
    }

    override fun shareApp(context: Context) {
        ShareAppActivity.start(context)
    }

    override fun startMiniProgram(context: Context, programName: String, path: String?) {
        // A new WeChat API object is created on every call, and nothing is kept between launches.
        val api: IWXAPI =
                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = programName// 填小程序原始id
        req.path = path//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =
                0// 可选打开版本：开发版、体验版和正式版
        // The boolean that sendReq returns is not used, so the caller is not told whether WeChat
        // accepted the request.
        api.sendReq(req)
    }

    override fun sharePrintDialog(context: Context, filePath: String, fileName: String) {
        // The shown layout gets this service as its next track handler, which links it into the
        // tracking chain.
        LoadLayout.show(context, filePath, fileName).setNextHandler(this)
    }

    /**
     * Stores the handler that getNextHandler returns. Passing a new one replaces the old one.
     */
    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun handleTrackEvent(event: Event) {

    }

}
