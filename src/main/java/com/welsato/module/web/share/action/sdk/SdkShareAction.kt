/*
 * Base for actions that share through the ShareContent SDK. share() zips the subclass's content
 * Observable with the platform name list and a g value into one SdkCallArgs. It then either shows
 * the SDK share panel or shares directly, as uiConfig.showPanel decides. Subclasses build the
 * content and can use applyPlatformChannel() and applyEventCallback() to set the channel and to
 * route the SDK result to the ShareCallback; pipeline errors go to ShareErrorHandler.
 */
package com.welsato.module.web.share.action.sdk

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.module.share.HShare
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.AbstractShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.SharePlatform
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

abstract class SdkShareAction : AbstractShareAction() {
    override fun share(activity: Activity, shareModel: ShareParams, shareCallback: ShareCallback) {
        HLogger.tag("jsb-share").d("SdkAction.share()")
        // The two just() sources emit once, so the zip yields one SdkCallArgs for the first
        // content item; if the content source errors, the zip errors and ShareErrorHandler
        // receives it.
        var observable = Observable.zip(
            createContentObservable(shareModel, shareCallback), // 根据外部参数创建 SDK 层参数
            Observable.just(getPlatformNames(shareModel)), // 平台转化
            Observable.just(createShareCallback()),
            ShareContentZipper.instance
        )
        // The lifecycle binding is applied only when the activity implements LifecycleOwner; other
        // activities get the unbound Observable.
        if (activity is LifecycleOwner) {
            observable = observable.bindObservableLifeCycle(activity)
        }
        observable.ioMain().subscribe(
            { shareParams ->
                if (shareModel.uiConfig.showPanel) {
                    callSdkWithUi(activity, shareParams.content, shareParams.platformList, shareParams.callback)
                    // Loading is switched on only on the panel path; ShareErrorHandler switches it
                    // off when the pipeline fails.
                    shareCallback.setLoading(true)
                } else {
                    callSdkWithNoUi(activity, shareParams.content)
                }
            }, ShareErrorHandler(shareModel, shareCallback)
        )
    }

    /**
     * Called synchronously inside share() while the zip is built; an error it emits reaches
     * ShareErrorHandler.
     */
    abstract fun createContentObservable(shareModel: ShareParams, shareCallback: ShareCallback): Observable<ShareContent>

    /**
     * Maps each SharePlatform to its platform string, keeping the order of shareModel.platforms.
     */
    private fun getPlatformNames(shareModel: ShareParams): List<String> = shareModel.platforms.map { it.platform }

    private fun createShareCallback(): g {
        return g.a_2()
    }

    fun applyPlatformChannel(builder: ShareContent.Builder, shareModel: ShareParams): ShareContent.Builder = builder.apply {
        // Only the first platform decides the channel: for example, [QQ, WECHAT] sets
        // ShareChannelType.QQ. Platforms outside the five listed leave the channel unset, and an
        // empty list throws.
        val sharePlatform = shareModel.platforms.firstOrNull() ?: throw IllegalArgumentException("platform is empty")
        when (sharePlatform) {
            SharePlatform.WECHAT -> {
                setShareChannelType(ShareChannelType.WX)
            }
            SharePlatform.WECHAT_MOMENTS -> {
                setShareChannelType(ShareChannelType.WX_TIMELINE)
            }
            SharePlatform.QQ -> {
                setShareChannelType(ShareChannelType.QQ)
            }
            SharePlatform.QZONE -> {
                setShareChannelType(ShareChannelType.QZONE)
            }
            SharePlatform.COPY -> {
                setShareChannelType(ShareChannelType.COPY_LINK)
            }
            else -> {
            }
        }
    }

    fun applyEventCallback(builder: ShareContent.Builder, callback: ShareCallback): ShareContent.Builder = builder.apply {
        setEventCallBack(ShareResultCallback(callback))
    }

    /**
     * Forwards the SDK share result to the ShareCallback; a null result is ignored, so onShareDone
     * is not called for it.
     */
    private class ShareResultCallback(private val shareCallback: ShareCallback) : ShareEventCallback.EmptyShareEventCallBack() {
        override fun onShareResultEvent(shareResult: ShareResult?) {
            if (shareResult == null) {
                return
            }
            HLogger.tag("jsb-share").d("SdkAction.onShareResultEvent() shareResult.errorCode = [${shareResult.errorCode}]")
            // 10000 is the only code reported as success. Any other code is logged and reported
            // to onShareDone as a failure.
            if (shareResult.errorCode == 10000) {
                shareCallback.onShareDone(shareResult.errorCode == 10000)
            } else {
                HLogger.tag("jsb-share").d("SdkAction.onShareResultEvent() shareResult.detailErrorCode = [${shareResult.detailErrorCode}]")
                HLogger.tag("jsb-share").d("SdkAction.onShareResultEvent() shareResult.errorMsg = [${shareResult.errorMsg}]")
                shareCallback.onShareDone(false)
            }
        }
    }

    /**
     * Combiner for the zip in share(); it has no fields, so one shared instance serves every call.
     */
    private class ShareContentZipper private constructor() : Function3<ShareContent, List<String>, g, SdkCallArgs> {

        override fun apply(content: ShareContent, platformList: List<String>, callback: g) = zip(content, platformList, callback)

        fun zip(content: ShareContent, platformList: List<String>, callback: g) = SdkCallArgs(content, platformList, callback)

        companion object {
            val instance = ShareContentZipper()
        }
    }

    /**
     * Bundles the three zipped values so the subscriber in share() can hand them to the SDK.
     */
    private class SdkCallArgs(
        val content: ShareContent,
        val platformList: List<String>,
        val callback: g
    )

    /**
     * On failure, the panel path only clears the loading state, while the direct path reports
     * onShareDone(false, null).
     */
    private class ShareErrorHandler(private val shareModel: ShareParams, private val shareCallback: ShareCallback) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            HLogger.tag("jsb-share").e(e)
            if (shareModel.uiConfig.showPanel) {
                shareCallback.setLoading(false)
            } else {
                shareCallback.onShareDone(false, null)
            }
        }
    }

    private fun callSdkWithUi(
        activity: Activity,
        content: ShareContent,
        platformList: List<String>,
        callback: g
    ) {
        HLogger.tag("jsb-share").d("SdkAction.callSdkWithUI()  activity = [$activity] content = [$content] platformList = [$platformList] callback = [$callback]")
        HShare.showSharePanelByPlatformType(activity, content, platformList, callback)
    }

    private fun callSdkWithNoUi(
        activity: Activity,
        content: ShareContent
    ) {
        HLogger.tag("jsb-share").d("SdkAction.callSdkWithNoUi()  activity = [$activity] content = [$content]")
        // The direct path passes neither the platform list nor the g value; only the content is
        // passed, with any channel that applyPlatformChannel() set on it.
        HShare.shareContent(activity, content)
    }
}
