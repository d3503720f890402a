/*
 * Shares homework images as a web link and saves them as one long picture. share() uploads the
 * images through ShareRepository, asks it for a share id and an access key, builds the page URL
 * from them and hands the content to HShare. saveToAlbum() composes the images into one bitmap and
 * writes it to the camera folder. Both report progress through the uiState LiveData.
 * ShareBonusCallback and ShareBonusTask publish a "share_bonus" event after a share.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.DialogEventType
import com.bytedance.ug.sdk.share.api.entity.DialogType
import com.bytedance.ug.sdk.share.api.entity.DownloadStatus
import com.bytedance.ug.sdk.share.api.entity.PermissionType
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.PathUtils
import com.welsato.module.share.HShare
import com.welsato.module.share.util.BitmapUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.basebiz.store.HPath
import java.io.File
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {
    companion object {
        /**
         * getShareBaseUrl picks this URL or the BOE one below as the base of the link.
         */
        private const val BASE_SHARE_URL = "https://h5.homework.example/fe_page/parent_homework_share/picture"
        private const val BASE_SHARE_URL_BOE = "https://h5-boe.homework.example/fe_page/parent_homework_share/picture"
    }

    /**
     * Posted 3000 ms after a QQ share when BitmapUtils.ImageLoader.isEnabled() is true. It always
     * publishes the "qq" channel type and does not look at the share result.
     */
    object ShareBonusTask : Runnable {
        override fun run() {
            HEventPool.asyncPublishInMain(
                HEvent(
                    "share_bonus",
                    mapOf("channeltype" to "qq")
                )
            )
        }
    }

    /**
     * SHOW is the start value and LOADING is set while work runs. DISMISS ends a share, whether it
     * worked or failed, and also a save that had no image. SUCCESS is set only after a save to the
     * album.
     */
    enum class UiState {
        LOADING, DISMISS, SHOW, SUCCESS
    }

    /**
     * doShare makes a new callback for each share and gives it the channel. Only
     * onShareResultEvent does anything beyond logging.
     */
    class ShareBonusCallback(private val type: ShareChannelType) : ShareEventCallback {
        override fun onPermissionEvent(
            permissionType: PermissionType,
            shareContent: ShareContent,
            extra: String
        ) {
            HLogger.tag("SHARE_VIEW_MODEL").v("onPermissionEvent")
        }

        override fun onTokenDialogEvent(
            dialogType: DialogType?,
            dialogEventType: DialogEventType?,
            tokenType: ShareTokenType?,
            shareContent: ShareContent?
        ) {
            HLogger.tag("SHARE_VIEW_MODEL").v("onTokenDialogEvent")
        }

        override fun onDownloadEvent(
            downloadStatus: DownloadStatus?,
            extra: String?,
            shareContent: ShareContent?
        ) {
            HLogger.tag("SHARE_VIEW_MODEL").v("onDownloadEvent")
        }

        override fun onShareResultEvent(result: ShareResult?) {
            HLogger.tag("SHARE_VIEW_MODEL").v(result.toString())
            // Result codes that count as a completed share
            if (result?.errorCode == 10000 ||
                result?.errorCode == 10003 ||
                result?.errorCode == 10001
            ) {
                // For example, WX_TIMELINE publishes "wechatmoment". Any channel not listed still
                // publishes, but with an empty channel type.
                val t = when (type) {
                    ShareChannelType.WX_TIMELINE -> "wechatmoment"
                    ShareChannelType.WX -> "wechat"
                    ShareChannelType.QQ -> "qq"
                    else -> ""
                }
                HEventPool.asyncPublishInMain(
                    HEvent(
                        "share_bonus",
                        mapOf("channeltype" to t)
                    )
                )
            }
        }

        override fun onWillLaunchThirdAppEvent(channel: ShareChannelType?) {
            HLogger.tag("SHARE_VIEW_MODEL").v(channel.toString())
        }
    }

    val repository = ShareRepository()
    /**
     * Starts as SHOW and is set only on the main thread, from coroutines in lifecycleScope or
     * viewModelScope. Outside code reads it through getUiState.
     */
    private val uiState: MutableLiveData<UiState> = MutableLiveData(UiState.SHOW)

    fun getUiState(): LiveData<UiState> = uiState

    fun share(
        activity: FragmentActivity,
        channelType: ShareChannelType,
        array: ArrayList<Uri>,
        homeworkId: Long,
        shareTitle: String,
        localImage: Boolean,
        shareIcon: String
    ) {
        var bitmap: Bitmap? = null
        if (localImage) {
            // Strip the "file://" scheme to get a file path
            val path = array[0].toString().substring(7)
            bitmap = decodeBitmap(path)
        }
        // Runs in the activity's lifecycleScope, so the work stops if the activity is destroyed,
        // even though uiState belongs to the view model.
        activity.lifecycleScope.launch {
            try {
                uiState.value = UiState.LOADING
                val uris = array.map { it.toString() }.toTypedArray()
                // localImage is passed on to the repository, and the ids it returns become the
                // images list used to request a share id.
                val fids = repository.uploadImages(activity, uris, localImage)
                getShareIdAndShare(
                    activity, channelType, fids, homeworkId, shareTitle, bitmap,
                    shareIcon
                )
            } catch (t: Throwable) {
                HLogger.tag("SHARE_VIEW_MODEL").v(t.toString())
                HToast.show { msg = "分享失败" }
            } finally {
                // This runs once HShare.shareContent has returned, not when the third-party app
                // reports back.
                uiState.value = UiState.DISMISS
            }
        }
    }

    fun saveToAlbum(array: ArrayList<Uri>, context: Context) {
        // Unlike share(), this uses viewModelScope, so it keeps running after the calling screen
        // is gone until the view model is cleared.
        viewModelScope.launch {
            uiState.value = UiState.LOADING
            val bitmap = repository.composeLongImage(array)
            // Nothing is written when the repository could not compose an image.
            if (bitmap == null) {
                uiState.value = UiState.DISMISS
                return@launch
            }
            val fileName =
                "homework_long_image_share_${System.currentTimeMillis()}.jpeg"
            val path = HPath.dcimCamera() + File.separator + fileName
            HImageUtils.saveBitmap(bitmap, path, 60)
            PathUtils.updateGallery(context, path)
            uiState.value = UiState.SUCCESS
        }
    }

    private fun decodeBitmap(path: String): Bitmap? {
        return BitmapFactory.decodeFile(path)
    }

    private fun getShareBaseUrl(): Uri {
        // The check decides whether links point to the BOE host.
        return if (BoeInterceptor.hasEnv(1)) {
            // boe
            Uri.parse(BASE_SHARE_URL_BOE)
        } else {
            Uri.parse(BASE_SHARE_URL)
        }
    }

    /**
     * Order matters: the share id needs the uploaded image ids, and the URL request needs the
     * selected child's user id, which is 0 when no child profile is selected.
     */
    private suspend fun getShareIdAndShare(
        activity: Activity,
        channelType: ShareChannelType,
        images: List<String>,
        homeworkId: Long,
        shareTitle: String,
        rawBitmap: Bitmap?,
        shareIcon: String
    ) {
        val shareId = repository.requestShareId(images.toTypedArray()).shareId
        val uid = load(IEHAccountService::class.java).getSelectedChildProfile()?.userInfo?.userId ?: 0L
        val url = repository.getShareUrl(homeworkId, uid).url
        // Uri.Builder encodes each value, so a title with spaces or Chinese text stays valid. If
        // no device is selected, deviceUserId is the text "null", because toString is called on a
        // null value.
        val actualUrl = getShareBaseUrl().buildUpon()
            .appendQueryParameter("shareId", shareId.toString())
            .appendQueryParameter("homeworkId", homeworkId.toString())
            .appendQueryParameter(
                "deviceUserId",
                load(IEHAccountService::class.java).getSelectedDevice()?.deviceUserId.toString()
            )
            .appendQueryParameter("accessKey", url.accessKey)
            .appendQueryParameter("shareTitle", shareTitle)
            .appendQueryParameter("shareDesc", "一起见证孩子的进步")
            .appendQueryParameter("shareIcon", shareIcon)
            .build()

        HLogger.tag("SHARE_VIEW_MODEL").v(actualUrl.toString())
        doShare(
            activity, channelType, actualUrl.toString(), shareTitle, shareIcon,
            rawBitmap
        )
    }

    /**
     * Builds an H5 share that points at the built URL, with the same fixed description text used
     * in the link.
     */
    private fun doShare(
        activity: Activity,
        channel: ShareChannelType,
        url: String,
        shareTitle: String,
        shareIcon: String,
        rawBitmap: Bitmap?
    ) {
        val shareContentBuilder = ShareContent.Builder()
            .setTitle(shareTitle)
            .setText("一起见证孩子的进步")
            .setShareStrategy(ShareStrategy.NORMAL)
            .setShareContentType(ShareContentType.H5)
            .setShareChannelType(channel)
            .setTargetUrl(url)
            .setEventCallBack(ShareBonusCallback(channel))
        // A decoded local bitmap takes priority as the thumbnail, and shareIcon is used only when
        // there is none.
        if (rawBitmap != null) shareContentBuilder.setImage(rawBitmap) else shareContentBuilder.setImageUrl(shareIcon)
        HShare.shareContent(activity, shareContentBuilder.build())
        if (channel == ShareChannelType.QQ &&
            BitmapUtils.ImageLoader.isEnabled()
        ) {
            // postDelayed runs the task on the main thread 3000 ms later.
            HExecutors.main().postDelayed(ShareBonusTask, 3000)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the repository release its resources when the view model is cleared.
        repository.clear()
    }
}
