/*
 * Opens the share SDK's panels, sends one piece of content straight to a channel, launches a
 * WeChat mini program and saves images to local storage. The panel methods build a request from
 * the activity, the content and one of three callback classes, and those callbacks rewrite the
 * panel's item rows. There are two save paths: shareLocal writes a Bitmap through an Observable,
 * and saveFileByUrl downloads a URL. The download path stores the context and callback in shared
 * fields, then downloadFileByUrl sets savePath before reading downloadListener, which copies all
 * three, so that order must be kept. Most methods first call PatchProxy.proxy and return early
 * when it reports isSupported.
 */
package com.welsato.module.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.callback.h
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.api.panel.b_2
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.bytedance.ug.sdk.share.impl.ui.panel.d_2
import com.facebook.imageformat.ImageFormatChecker
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.utils.FileUtils
import com.welsato.module.share.item.ReportItem
import com.welsato.module.share.item.SaveLocalItem
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.basebiz.util.BitmapSaver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.permission.HPermission
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 分享服务
 */
object HShare {

    /**
     * Passed to the PatchProxy.proxy calls made by HShare and by its download listeners; the
     * nested callback classes use their own quickRedirect fields.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    /**
     * mContext, mDownloadCallback and savePath are single shared fields. Each saveFileByUrl call
     * overwrites them, and each download's listener copies them when that download is started.
     */
    private var mContext: Context? = null

    /**
     * 下载回调
     */
    private var mDownloadCallback: ((success: Boolean) -> Unit)? = null
    private var TAG = "module-share"
    /**
     * Starts empty and is replaced by downloadFileByUrl with the target directory plus file name
     * before each download is started.
     */
    private var savePath: String = ""

    /**
     * Each access creates a new listener for one download. It copies the shared fields when the
     * download starts, not when a callback fires.
     */
    private val downloadListener: IDownloadListener get() = run {
        object : IDownloadListener {
            /**
             * Because these are copied once, a later saveFileByUrl call that overwrites HShare's
             * fields does not change which context, callback or path this download reports to.
             */
            private val mContext = HShare.mContext
            private val mDownloadCallback = HShare.mDownloadCallback
            /**
             * Kept as a var because appendImageExtension replaces it with the renamed path, so
             * updateGallery is given the name that now exists on disk.
             */
            private var savePath = HShare.savePath
            override fun onPrepare(downloadInfo: DownloadInfo?) {}
            override fun onStart(downloadInfo: DownloadInfo?) {}
            override fun onProgress(downloadInfo: DownloadInfo?) {}
            override fun onPause(downloadInfo: DownloadInfo?) {}
            override fun onCanceled(downloadInfo: DownloadInfo?) {}
            override fun onFirstSuccess(downloadInfo: DownloadInfo?) {}
            override fun onRetry(downloadInfo: DownloadInfo?, exception: BaseException?) {}
            override fun onRetryDelay(downloadInfo: DownloadInfo?, exception: BaseException?) {}
            override fun onFirstStart(downloadInfo: DownloadInfo?) {}
            override fun onSuccessed(downloadInfo: DownloadInfo?) {
                if (PatchProxy.proxy(arrayOf(downloadInfo), this, changeQuickRedirect, false, 9884).isSupported) {
                    return
                }
                try {
                    // A path with no dot gets an extension from the file's content, e.g.
                    // ".../Camera/name" holding PNG data becomes ".../Camera/name.png" before the
                    // gallery update.
                    if (!savePath.contains('.')) {
                        appendImageExtension(savePath)
                    }
                    // With a null context, no dialog is hidden and the gallery is not updated, but
                    // the success toast and callback still run.
                    mContext?.let {
                        (it as? BaseParentActivity)?.hideLoadingDialog()
                        PathUtils.updateGallery(it, savePath)
                    }

                    HToast.show {
                        iconId = R.drawable.basebiz_toast_success
                        msg = NCAppContext.getAppContext().getString(R.string.share_save_local_success_text)
                    }

                    // The callback is the last step, so any exception thrown earlier skips it and
                    // the caller gets only the false from the catch block.
                    mDownloadCallback?.invoke(true)
                } catch (ex: Exception) {
                    // Exceptions from reading the format, renaming or the gallery update all end
                    // here, which turns a downloaded file into a reported failure.
                    HLogger.tag(TAG).e(ex)
                    (mContext as? BaseParentActivity)?.hideLoadingDialog()
                    HToast.show(R.string.share_save_local_fail_text)
                    mDownloadCallback?.invoke(false)
                }
            }

            /**
             * A failed download hides the dialog, shows the failure toast and reports false,
             * mirroring the catch branch of onSuccessed.
             */
            override fun onFailed(downloadInfo: DownloadInfo?, exception: BaseException?) {
                if (PatchProxy.proxy(arrayOf(downloadInfo, exception), this, changeQuickRedirect, false, 9886).isSupported) {
                    return
                }
                //失败后隐藏dialog
                (mContext as? BaseParentActivity)?.hideLoadingDialog()

                HToast.show(R.string.share_save_local_fail_text)
                mDownloadCallback?.invoke(false)
            }


            /**
             * 重命名（没有后缀的）图片文件
             */
            private fun appendImageExtension(filePath: String?) {
                if (PatchProxy.proxy(arrayOf(filePath), this, changeQuickRedirect, false, 9885).isSupported) {
                    return
                }

                // use closes the stream even when format detection throws, and that exception then
                // reaches the catch block in onSuccessed.
                FileInputStream(filePath).use {
                    val imageFormat = ImageFormatChecker.getImageFormat(it)
                    val ext = imageFormat.fileExtension

                    // When the format has no known extension, nothing is renamed and savePath
                    // keeps its dot-less name.
                    ext?.let {
                        // "jpeg" is shortened, so "/Camera/name" with JPEG data becomes
                        // "/Camera/name.jpg"; other extensions are used as given.
                        val curExt = if (it == "jpeg") "jpg" else it
                        FileUtils.renameFile(savePath, "$savePath.$curExt")
                        savePath = "$savePath.$curExt"
                    }
                }
            }
        }
    }


    /**
     * 调起分享面板并分享
     */
    fun shareContent(activity: Activity, content: ShareContent) {
        if (PatchProxy.proxy(arrayOf(activity, content), this, changeQuickRedirect, false, 9905).isSupported) {
            return
        }

        // Only the QQ channel with a null or empty imageUrl triggers the bitmap-to-file step; for
        // every other case the content is passed on unchanged.
        if (content.imageUrl.isNullOrEmpty() && ShareChannelType.QQ == content.shareChanelType) {
            //QQ分享时imageUrl不能为空
            val bitmap = content.image
            setShareImageUrlByBitmap(content, bitmap)
        }

        // The request is built from the activity, a fixed string and the content, then handed to
        // the SDK entry call below.
        val request = com.bytedance.ug.sdk.share.api.panel.a.a_2.a_3(activity)
                .a("1691_h_1")
                .a(content)
                .a()

        com.bytedance.ug.sdk.share.a_2.a(request)
    }


    /**
     * QQ分享的时候，如果使用bitmap分享，需要保存为文件就，不然逻辑不走
     */
    private fun setShareImageUrlByBitmap(shareContent: ShareContent, shareBitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(shareContent, shareBitmap), this, changeQuickRedirect, false, 9906).isSupported) {
            return
        }

        // With no usable bitmap, imageUrl stays empty and the share request is still sent.
        if (shareBitmap == null || shareBitmap.isRecycled) {
            return
        }

        var sharePath = HPath.image + File.separator
        var dir = File(sharePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // create file
        sharePath += "tmp_share_img.jpeg"
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(sharePath))
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()

            // imageUrl is set only after compress and flush succeed; if either throws, the content
            // keeps its empty imageUrl.
            shareContent.imageUrl = sharePath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the file stream on the failure paths as well.
            bos?.close()
        }
    }


    /**
     * @param onPanelActionCallback 自定义面板事件如面板的展示等事件。
     */
    fun showDefaultSharePanel(activity: Activity, content: ShareContent, onPanelActionCallback: g) {
        if (PatchProxy.proxy(arrayOf(activity, content, onPanelActionCallback), this, changeQuickRedirect, false, 9900).isSupported) {
            return
        }
        // Same request shape as the other panels, but with the first fixed string and
        // AppendItemCallback, which adds a row holding ReportItem.
        com.bytedance.ug.sdk.share.a_2.a(
                b_2.a_2(activity)
                        .a(content)
                        .a("1691_h_1")
                        .b("h")
                        .a(onPanelActionCallback)
                        .a(AppendItemCallback()).a())
    }

    /**
     * 分享的面板
     *
     * @param content               the share content
     * @param onPanelActionCallback 自定义面板事件如面板的展示等事件。
     */
    fun showOnlinePracticeSharePanel(activity: Activity, content: ShareContent, onPanelActionCallback: g) {
        if (PatchProxy.proxy(arrayOf(activity, content, onPanelActionCallback), this, changeQuickRedirect, false, 9902).isSupported) {
            return
        }

        // Uses the second fixed string and DefaultChannelCallback, which makes sure the first row
        // contains a SaveLocalItem.
        val request = b_2.a_2(activity)
                .a(content)
                .a("1691_h_2")
                .b("h")
                .a(onPanelActionCallback)
                .a(DefaultChannelCallback()).a()

        com.bytedance.ug.sdk.share.a_2.a(request)
    }

    /**
     * 按照传递的平台标识列表进行相应平台显示
     */
    fun showSharePanelByPlatformType(activity: Activity, content: ShareContent, sharePlatformList: List<String>, onPanelActionCallback: g) {
        if (PatchProxy.proxy(arrayOf(activity, content, sharePlatformList, onPanelActionCallback), this, changeQuickRedirect, false, 9903).isSupported) {
            return
        }
        // Like showOnlinePracticeSharePanel, but PlatformFilterCallback rebuilds the first row
        // from sharePlatformList.
        val request = b_2.a_2(activity)
                .a(content)
                .a("1691_h_2")
                .b("h")
                .a(onPanelActionCallback)
                .a(PlatformFilterCallback(sharePlatformList)).a()
        com.bytedance.ug.sdk.share.a_2.a(request)
    }

    /**
     * 启动小程序
     */
    fun startMiniProgram(context: Context, programName: String, path: String?, miniprogramType: Int = 0) {
        if (PatchProxy.proxy(arrayOf(context, programName, path, miniprogramType), this, changeQuickRedirect, false, 9911).isSupported) {
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
        // programName goes into userName; path may be null, and miniprogramType defaults to 0 when
        // the caller omits it.
        val launchMiniProgram = WXLaunchMiniProgram.Req().apply {
            this.userName = programName
            this.path = path
            this.miniprogramType = miniprogramType
        }
        wxApi.sendReq(launchMiniProgram)
    }

    /**
     * 分享图片到本地
     */
    fun shareLocal(activity: Activity, bitmap: Bitmap) {
        if (PatchProxy.proxy(arrayOf(activity, bitmap), this, changeQuickRedirect, false, 9909).isSupported) {
            return
        }

        HPermission.with(activity)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .apply {

                    // Each subscription saves the bitmap under a new name from
                    // PathUtils.getImageName in the external image directory, then emits the path
                    // or an error.
                    val observable = Observable.create<String> {
                        val savePath = HPath.system().getExternalImagePath() + File.separator + PathUtils.getImageName()
                        // When saveBitmap returns false, an error is emitted instead of the path,
                        // so the subscriber shows the save-failure toast.
                        if (!BitmapSaver.saveBitmap(activity, bitmap, savePath)) {
                            it.onError(Exception("bitmap save error"))
                        } else {
                            it.onNext(savePath)
                            it.onComplete()
                        }
                    }

                    // The save runs only when this subscription is made, and its result is
                    // delivered to the HObserver below.
                    observable.ioMain()
                            .subscribe(object : HObserver<String>() {
                                fun onImageSaved(imagePath: String) {
                                    if (PatchProxy.proxy(arrayOf(imagePath), this, changeQuickRedirect, false, 9893).isSupported) {
                                        return
                                    }
                                    HLogger.tag(TAG).i("ShareServiceImpl shareLoacl, save image %s", imagePath)
                                    HToast.show(R.string.share_successful_text)
                                }

                                override fun onError(msg: String, e: Throwable) {
                                    if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 9894).isSupported) {
                                        return
                                    }
                                    HLogger.tag(TAG).e(e) { "HShare shareLocal onError msg:$msg e:$e" }
                                    HToast.show(R.string.share_save_fail_text)
                                }

                                // Each emitted path is passed to onImageSaved, which logs it and
                                // shows the success toast.
                                override fun onNext(item: String) {
                                    onImageSaved(item)
                                }
                            })
                }
    }

    /**
     * 分享图片
     * @param shareImagePath 本地的图片path
     */
    fun shareImage(activity: Activity, shareImagePath: String, shareChanelType: ShareChannelType, shareCallback: ShareEventCallback? = null) {
        if (PatchProxy.proxy(arrayOf(activity, shareImagePath, shareChanelType, shareCallback), this, changeQuickRedirect, false, 9899).isSupported) {
            return
        }
        // The builder sets only the strategy, type, channel, local image path and optional
        // callback, so the result is an image-only share.
        val shareContent = ShareContent.Builder()
                .setShareStrategy(ShareStrategy.NORMAL)
                .setShareContentType(ShareContentType.IMAGE)
                .setShareChannelType(shareChanelType)
                .setImageUrl(shareImagePath)
                .setEventCallBack(shareCallback)
                .build()
        // Sending through shareContent means the QQ empty-imageUrl check also applies to this
        // content.
        shareContent(activity, shareContent)

        HLogger.tag(TAG).i { "ShareServiceImpl shareImage ShareContentType:$shareChanelType" }
    }


    fun saveFileByUrl(
            context: Context,
            url: String,
            encodingType: String? = null,
            downloadCallback: ((success: Boolean) -> Unit)? = null
    ) {
        if (PatchProxy.proxy(arrayOf(context, url, encodingType, downloadCallback), this, changeQuickRedirect, false, 9913).isSupported) {
            return
        }

        // An empty URL returns before any shared field is written or a loading dialog is shown, so
        // earlier values stay in place.
        if (url.isEmpty()) {
            return
        }

        // Both must be stored before downloadFileByUrl runs, because the listener it creates
        // copies them when the download starts.
        mContext = context
        mDownloadCallback = downloadCallback

        HPermission.with(context)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .apply {
                    //显示loading
                    (context as? BaseParentActivity)?.showLoadingDialog("正在保存")

                    downloadFileByUrl(url, encodingType)
                }
    }


    private fun downloadFileByUrl(url: String, encodingType: String? = null) {
        if (PatchProxy.proxy(arrayOf(url, encodingType), this, changeQuickRedirect, false, 9904).isSupported) {
            return
        }

        // With encodingType "png", the name becomes "<createFileName result>.png"; with null, no
        // extension is added here and onSuccessed may add one from the content.
        var fileName: String = TimestampFileNamer.createFileName()

        encodingType?.let {
            fileName = "$fileName.$it"
        }

        // savePath must be set before downloadListener is read in the chain below, since the new
        // listener copies it then; it also matches the directory and name passed to Downloader.
        savePath = "${HPath.dcimCamera()}${File.separator}$fileName"
        // Each call starts a separate download with up to 3 retries and gets its own listener
        // instance from the downloadListener getter.
        Downloader.with(NCAppContext.getAppContext())
                .url(url)
                .monitorScene("share")
                .name(fileName)
                .savePath(HPath.dcimCamera())
                .retryCount(3)
                .mainThreadListener(downloadListener)
                .download()
    }


    /**
     * 默认的面板
     *
     */
    class AppendItemCallback : h.a_2() {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun a(dialog: d_2?, panels: MutableList<MutableList<a_2>>?) {
            if (PatchProxy.proxy(arrayOf(dialog, panels), this, quickRedirect, false, 9896).isSupported) {
                return
            }

            // An empty or null list is left alone; otherwise a new row holding only ReportItem is
            // added after the existing rows.
            if (panels != null && panels.size > 0) {
                val panel: MutableList<a_2> = ArrayList()
                //添加板块
                panel.add(ReportItem())

                panels.add(panel)
            }
        }
    }

    /**
     * 默认的分享面板
     *
     */
    class DefaultChannelCallback : h.a_2() {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun a(dialog: d_2?, panels: MutableList<MutableList<a_2>>?) {
            if (PatchProxy.proxy(arrayOf(dialog, panels), this, quickRedirect, false, 9897).isSupported) {
                return
            }

            // Only the first row is changed; a null or empty panel list leaves everything as it
            // is.
            if (panels != null && panels.size > 0) {
                val panel = panels[0]
                // An empty first row is filled with WX, WX_TIMELINE, QQ and then SaveLocalItem, in
                // that order.
                if (panel.size == 0) {
                    panel.add(c_2(com.bytedance.ug.sdk.share.api.panel.ShareChannelType.WX))
                    panel.add(c_2(com.bytedance.ug.sdk.share.api.panel.ShareChannelType.WX_TIMELINE))
                    panel.add(c_2(com.bytedance.ug.sdk.share.api.panel.ShareChannelType.QQ))
                    panel.add(SaveLocalItem())
                } else {
                    // With 1 or 2 items, SaveLocalItem is appended at the end; e.g. [WX, QQ]
                    // becomes [WX, QQ, save].
                    if (panel.size <= 2) {
                        panel.add(SaveLocalItem())
                    } else {
                        // With 3 or more items, it goes at index 3; e.g. five items become six,
                        // with the save item fourth and the old fourth and fifth shifted right.
                        panel.add(3, SaveLocalItem())
                    }
                }
            }
        }
    }


    /**
     * 指定分享面板
     *
     */
    class PlatformFilterCallback constructor(private val sharePlatformList: List<String>) : h.a_2() {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun a(dialog: d_2?, panels: MutableList<MutableList<a_2>>?) {
            if (PatchProxy.proxy(arrayOf(dialog, panels), this, quickRedirect, false, 9898).isSupported) {
                return
            }
            if (panels != null && panels.size > 0) {
                val panel = panels[0]
                // The first row is cleared, so it holds only the platforms in sharePlatformList;
                // the other rows are kept.
                panel.clear()

                //按照传递进来的平台类型去添加
                sharePlatformList.forEach {
                    // Items are added in list order; unknown strings are skipped and repeated
                    // strings add repeated items, e.g. ["wechat", "savelocal", "x"] gives [WX,
                    // SaveLocalItem].
                    if (it == "wechatmoment") {
                        panel.add(c_2(ShareChannelType.WX_TIMELINE))
                    } else if (it == "wechat") {
                        panel.add(c_2(ShareChannelType.WX))
                    } else if (it == "qq") {
                        panel.add(c_2(ShareChannelType.QQ))
                    } else if (it == "qqzone") {
                        panel.add(c_2(ShareChannelType.QZONE))
                    } else if (it == "copy") {
                        panel.add(c_2(ShareChannelType.COPY_LINK))
                    } else if (it == "savelocal") {
                        panel.add(SaveLocalItem())
                    } else if (it == "system") {
                        panel.add(c_2(ShareChannelType.SYSTEM))
                    }
                }

            }
        }
    }
}
