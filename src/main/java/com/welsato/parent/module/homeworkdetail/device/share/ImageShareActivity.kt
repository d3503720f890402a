/*
 * Shows a homework image with a child-info banner and lets the user share it to WX, QQ or
 * WX_TIMELINE through HShare or save it to the album. launch passes the image URIs and the device
 * user id as extras and parks the ShareListener in a companion field. initViews looks up the child
 * and starts bannerPresenter, whose callbacks run loadImages so that ShareImagePresenter composes
 * the original bitmap and, if given, the commented one. The checkbox picks which bitmap the share
 * and save paths write out as JPEG, and finish clears the companion listener.
 */
package com.welsato.parent.module.homeworkdetail.device.share

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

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
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.utils.PathUtils
import com.welsato.module.share.HShare
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.presenter.DeviceUserInfoBannerPresenter
import com.welsato.parent.module.homeworkdetail.device.presenter.impl.DeviceUserInfoBannerBmpPresenter
import com.welsato.parent.module.permission.HPermission

import java.io.File

class ImageShareActivity : BaseMVPParentActivity<BaseParentView, ShareImagePresenter>(), ShareEventCallback,
    DeviceUserInfoBannerPresenter.BannerBitmapCallback {

    companion object {
        /**
         * Static so that launch can hand the listener to the instance it starts; it stays set
         * until finish clears it or a later launch overwrites it.
         */
        private var shareListener: ShareListener? = null

        /**
         * The listener is stored before the activity starts so the new instance can read it; a
         * null commentedImageUris is read back as null and replaced by an empty list in initData.
         */
        fun launch(
            activity: Activity,
            originImageUris: ArrayList<Uri>,
            commentedImageUris: ArrayList<Uri>?,
            listener: ShareListener?,
            deviceUserId: Long
        ) {
            val intent = Intent(activity, ImageShareActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_ORI_IMAGE_URIS, originImageUris)
                putParcelableArrayListExtra(EXTRA_COMMENTED_IMAGE_URIS, commentedImageUris)
                putExtra(EXTRA_DEVICE_USER_ID, deviceUserId)
            }
            shareListener = listener
            activity.startActivity(intent)
        }

        private const val TAG = "ImageShareActivity"
        private const val EXTRA_ORI_IMAGE_URIS = "extra_ori_image_uris"
        private const val EXTRA_COMMENTED_IMAGE_URIS = "extra_commented_image_uris"
        private const val EXTRA_DEVICE_USER_ID = "deviceUserId"
    }

    /**
     * Chooses which composed bitmap getActiveBitmap returns; it starts false, so the original
     * comes first, and each checkbox click flips it.
     */
    var useCommented: Boolean = false
    /**
     * Both bitmaps stay null until ShareImagePresenter delivers them, so sharing or saving before
     * then stops after the listener notification.
     */
    var originBitmap: Bitmap? = null
    var commentedBitmap: Bitmap? = null

    private var oriImageUris: ArrayList<Uri> = arrayListOf()
    private var commentedImageUris: ArrayList<Uri> = arrayListOf()

    /**
     * Reports the banner back through onBitmapReady or onError on this activity and is released in
     * onDestroy.
     */
    private val bannerPresenter: DeviceUserInfoBannerPresenter = DeviceUserInfoBannerBmpPresenter(this)

    /**
     * Listener held for the share result, which arrives after this screen has finished.
     */
    private var resultListener: ShareListener? = null

    override fun onCreatePresenter(): ShareImagePresenter {
        return ShareImagePresenter()
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty lists, so loadImages always has a list to pass on.
        oriImageUris = intent.getParcelableArrayListExtra(EXTRA_ORI_IMAGE_URIS) ?: arrayListOf()
        commentedImageUris =
            intent.getParcelableArrayListExtra(EXTRA_COMMENTED_IMAGE_URIS) ?: arrayListOf()
    }

    override fun initViews() {
        super.initViews()
        // A missing extra reads as 0, which is then looked up as the id "0".
        val deviceUserId = intent?.extras?.getLong(EXTRA_DEVICE_USER_ID) ?: 0L
        val userInfo = load(IEHAccountService::class.java)
            .findChildInfoByChildUserId(deviceUserId.toString())
        // Without child info there is nothing to show in the banner, so the screen closes before
        // any views are bound or images composed.
        if (userInfo == null) {
            HToast.show(R.string.homeworkdetail_device_user_info_not_exist)
            finish()
            return
        }
        // Image composition starts only from the banner callbacks, so this call is what leads to
        // loadImages.
        bannerPresenter.showUserInfoBanner(applicationContext, userInfo)
        bindViews()
    }

    private fun bindViews() {
        findViewById<AppCompatCheckBox>(R.id.usecommented_checkbox).setOnClickListener {
            // Flips the flag and redisplays; if the chosen bitmap is not composed yet, the view
            // gets null.
            useCommented = !useCommented
            findViewById<ImageView>(R.id.image_view).setImageBitmap(getActiveBitmap())
        }

        findViewById<TextView>(R.id.btn_share_wx)
            .setOnClickListener { doShare(ShareChannelType.WX) }
        findViewById<TextView>(R.id.btn_share_qq)
            .setOnClickListener { doShare(ShareChannelType.QQ) }
        findViewById<TextView>(R.id.btn_share_wechatmoment)
            .setOnClickListener { doShare(ShareChannelType.WX_TIMELINE) }
        findViewById<TextView>(R.id.btn_save).setOnClickListener(SaveClickListener(this))
        findViewById<Button>(R.id.cancel_btn).setOnClickListener {
            // Reported through the companion listener before finish clears it.
            shareListener?.onCancel()
            finish()
        }
    }

    /**
     * The static reference is dropped once the screen finishes; code that still needs the listener
     * later must copy it first, as doShare does into resultListener.
     */
    override fun finish() {
        super.finish()
        shareListener = null
    }

    private fun getActiveBitmap(): Bitmap? {
        if (useCommented) {
            return commentedBitmap
        }
        return originBitmap
    }

    class SaveClickListener constructor(private val activity: ImageShareActivity) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // Requests storage read and write permissions; saveToAlbum is called from the block
            // given to apply.
            HPermission.with(activity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .apply {
                    activity.saveToAlbum()
                }
        }
    }

    /**
     * Runs after finish has cleared shareListener, so it reports through resultListener, which
     * only doShare sets; the channel name comes from the result, and useCommented still holds the
     * choice made on this screen.
     */
    override fun onShareResultEvent(result: ShareResult?) {
        HLogger.tag(TAG).i("onShareResultEvent: ${result?.errorMsg} ${result?.errorCode}")
        resultListener?.onShareChannelSelected(
            ShareChannelType.getShareItemTypeName(result?.channelType),
            useCommented
        )
    }

    override fun onDownloadEvent(
        status: DownloadStatus?,
        url: String?,
        shareContent: ShareContent?,
    ) {
        HLogger.tag(TAG).i("onDownloadEvent: %s", status.toString())
    }

    override fun onPermissionEvent(
        type: PermissionType?,
        shareContent: ShareContent?,
        permission: String?,
    ) {
        HLogger.tag(TAG).i("onPermissionEvent: %s", type.toString())
    }

    override fun onTokenDialogEvent(
        dialogType: DialogType?,
        eventType: DialogEventType?,
        tokenType: ShareTokenType?,
        shareContent: ShareContent?,
    ) {
        HLogger.tag(TAG).i("onTokenDialogEvent: %s", dialogType.toString())
    }

    /**
     * The channel is reported before the bitmap check, so a click with no composed bitmap still
     * notifies the listener but leaves the screen open.
     */
    private fun doShare(channelType: ShareChannelType) {
        shareListener?.onShareChannelSelected(
            ShareChannelType.getShareItemTypeName(channelType),
            useCommented
        )

        val bitmap = getActiveBitmap() ?: return
        // At millis 123456, for example, the file is homework_long_image_share_123456.jpeg under
        // HPath.image; the timestamp gives each share its own file unless two share in the same
        // millisecond.
        val fileName =
            HPath.image + File.separator + "homework_long_image_share_${System.currentTimeMillis()}.jpeg"
        // Written at JPEG quality 60 before the content is built, since the share content refers
        // to the file by its path.
        HImageUtils.saveBitmap(bitmap, fileName, 60)
        val content = ShareContent.Builder()
            .setShareStrategy(ShareStrategy.NORMAL)
            .setShareContentType(ShareContentType.IMAGE)
            .setShareChannelType(channelType)
            .setImageUrl(fileName)
            .setEventCallBack(this)
            .build()

        // Copied before finish sets shareListener to null, so onShareResultEvent can still report.
        resultListener = shareListener
        HShare.shareContent(this, content)

        // The screen closes straight after handing off; results arrive later through this
        // instance's ShareEventCallback methods.
        finish()
    }

    private fun saveToAlbum() {
        shareListener?.onShareChannelSelected("save_image", useCommented)
        showLoadingDialog("正在保存")
        // With no bitmap the loading dialog is dismissed and the screen stays open without
        // reporting a save.
        val bitmap = getActiveBitmap() ?: run {
            hideLoadingDialog()
            return
        }
        val imageName = "homework_long_image_share_${System.currentTimeMillis()}.jpeg"
        // Saved into the DCIM camera folder, then passed to PathUtils.updateGallery so the gallery
        // can list it.
        val localPath = HPath.dcimCamera() + File.separator + imageName
        HImageUtils.saveBitmap(bitmap, localPath, 60)
        PathUtils.updateGallery(this, localPath)
        // The builder lambda also hides the loading dialog shown above.
        HToast.show() {
            hideLoadingDialog()
            iconId = R.drawable.basebiz_toast_success
            msg = NCAppContext.getAppContext().getString(R.string.share_save_local_success_text)
        }
        // On this path success is always passed as true.
        shareListener?.onSaveImageAction("save_image", true, useCommented)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        bannerPresenter.release()
    }

    /**
     * Takes the banner bitmap, or null after a banner error, and composes both image sets with it;
     * the original is shown as soon as its callback fires.
     */
    private fun loadImages(userInfoBmp: Bitmap?) {
        (presenter as ShareImagePresenter).composeShareImage(
            oriImageUris,
            userInfoBmp,
            object : BitmapCallback2 {
                override fun onBitmapReady(bitmap: Bitmap?) {
                    this@ImageShareActivity.originBitmap = bitmap
                    findViewById<ImageView>(R.id.image_view).setImageBitmap(originBitmap)
                }
            })
        // The commented image is composed only when URIs exist, and it is stored without being
        // shown until the checkbox selects it; INVISIBLE hides the checkbox but keeps its layout
        // space.
        if (commentedImageUris.size > 0) {
            (presenter as ShareImagePresenter).composeShareImage(commentedImageUris, userInfoBmp, object : BitmapCallback2 {
                override fun onBitmapReady(bitmap: Bitmap?) {
                    commentedBitmap = bitmap
                }
            })
            findViewById<AppCompatCheckBox>(R.id.usecommented_checkbox).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatCheckBox>(R.id.usecommented_checkbox).visibility =
                View.INVISIBLE
        }
    }

    override fun onBitmapReady(bmp: Bitmap) {
        loadImages(bmp)
    }

    /**
     * A banner failure still composes the images, just without a banner.
     */
    override fun onError(e: Throwable) {
        loadImages(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_activity_image_share
    }
}
