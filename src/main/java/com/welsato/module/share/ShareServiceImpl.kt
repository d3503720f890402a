package com.welsato.module.share

import android.app.Activity
import android.content.Context
import android.support.annotation.Keep

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback
import com.bytedance.ug.sdk.share.api.callback.u9f99u864eu76f8u5556u98df
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.impl.ui.u5927u96c5u4e45u4e0du4f5c.u738bu98ceu59d4u8513u8349
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.module.share.fullscore.ShareFullScoreActivity
import com.welsato.module.share.panel.CustomPanelItem
import com.welsato.module.share.shareapp.ShareAppActivity
import com.welsato.parent.module.basebiz.setting.AppSettings
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Keep
class ShareServiceImpl : ITrackHandler, IShareService {

    private val TAG = "module-share"

    private var nextHandler: ITrackHandler? = null

    override fun shareContent(activity: Activity, content: ShareContent) {
        com.bytedance.ug.sdk.share.u5176u4e00_2.其一(
                com.bytedance.ug.sdk.share.api.panel.u5176u4e00.u5176u4e00_2.u5176u4e00_3(activity)
                        .其一("1691_h_1")
                        .其一(content)
                        .其一()
        )
    }

    override fun showDefaultSharePanel(activity: Activity, content: ShareContent,
                                       onPanelActionCallback: OnPanelActionCallback) {
        com.bytedance.ug.sdk.share.u5176u4e00_2.其一(
                com.bytedance.ug.sdk.share.api.panel.u5927u96c5u4e45u4e0du4f5c_2.u5176u4e00_2(activity)
                        .其一(content)
                        .其一("1691_h_1")
                        .大雅久不作("h")
                        .其一(onPanelActionCallback)//设置分享事件回调
                        .其一(object : u9f99u864eu76f8u5556u98df.u5176u4e00_2() {
                            override fun 其一(panel: u738bu98ceu59d4u8513u8349?, rows: MutableList<MutableList<com.bytedance.ug.sdk.share.api.panel.u5176u4e00_2>>?) {
                                //面板已有渠道时，追加一排自定义渠道
                                rows?.let {
                                    // The custom item is added only when the panel already has at
                                    // least one row. It goes into a new row appended after the
                                    // existing ones, which keep their order.
                                    if (rows.size > 0) {
                                        val secondRow: MutableList<com.bytedance.ug.sdk.share.api.panel.u5176u4e00_2> = mutableListOf()
                                        val item: com.bytedance.ug.sdk.share.api.panel.u5176u4e00_2 = CustomPanelItem()
                                        secondRow.add(item)
                                        rows.add(secondRow)
                                    }
                                }
                            }
                        })
                        .其一()
        )
    }

    override fun shareFullScore(context: Context, homeworkPath: String) {
        ShareFullScoreActivity.start(context, homeworkPath)
    }

    override fun getQRCodeContent(): String? {
        val content = AppSettings.getInstance().getQrCodeContent()
        HLogger.tag(TAG).i("ShareAppActivity getQRCodeContent %s", content)
        // Covers both a null and an empty setting, so this method always returns a non-empty
        // string.
        if (content.isNullOrEmpty()) {
            return "https://www.homework-app.example/"
        }
        return content
    }

    override fun shareApp(context: Context) {
        ShareAppActivity.start(context)
    }

    override fun startMiniProgram(context: Context, programName: String, path: String?) {
        // A new API object is created on every call, and the result of sendReq is not checked.
        val api: IWXAPI =
                WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = programName// 填小程序原始id
        req.path = path//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =
                0// 可选打开版本：开发版、体验版和正式版
        api.sendReq(req)
    }

    override fun sharePrintDialog(context: Context, filePath: String, fileName: String) {
        // Track events from the dialog are handed on to this service as its next handler.
        LoadLayout.show(context, filePath, fileName).setNextHandler(this)
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    /**
     * Events reaching this handler stop here and are not passed to nextHandler.
     */
    override fun handleTrackEvent(event: Event) {

    }

}
