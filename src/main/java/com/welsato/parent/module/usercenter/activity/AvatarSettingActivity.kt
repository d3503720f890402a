/*
 * Lets the user pick a single image, sends it to a crop screen, and returns the cropped file's
 * path to the calling activity. The picker opens as soon as the views are set up, and it is
 * limited to the album while RTC is using the camera. A chosen image goes to onImageSelected,
 * which starts AvatarCropActivity with request code 10001. That result arrives in
 * onActivityResult, which either passes the output path back under "extra_avatar_path" with
 * RESULT_OK or finishes with no result. Cancelling the picker also finishes with no result.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.rtc.api.IRtcService
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.Serializable

class AvatarSettingActivity : BaseParentActivity() {

    companion object {
        /**
         * Launches the screen for a result, so the caller gets the cropped path in its own
         * onActivityResult under requestCode. The user info is attached as a Serializable extra
         * only when one is given.
         */
        fun start(
                activity: Activity,
                requestCode: Int,
                userInfo: UserInfo? = null
        ) {
            val intent = Intent()
            intent.setClass(activity, AvatarSettingActivity::class.java)
            if (userInfo != null) intent.putExtra("extra_user_info", userInfo as Serializable)
            activity.startActivityForResult(intent, requestCode)
            // Zero enter and exit animations, so the screen appears without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Source image chosen in the picker, which is handed to the crop screen as its input.
     */
    private var imagePath: String = ""
    private var userInfo: UserInfo? = null

    override fun getLayoutId(): Int = R.layout.usercenter_activity_avatar_crop

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        val rtcCameraFree = load(IRtcService::class.java).isRTCCameraFree()
        var imageSelector = HImageSelector
                .with(this)
                .selectImage()
                .single()
        // While RTC holds the camera, only the album is offered
        if (!rtcCameraFree) {
            imageSelector = imageSelector.album()
        }
        // Cancelling finishes without calling setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        imageSelector.onCancel {
            closeWithoutResult()
        }.select {
            onImageSelected(it)
        }

    }

    override fun initData() {
        super.initData()
        // The safe cast leaves userInfo null when the extra is absent or holds another type.
        userInfo = this.intent.getSerializableExtra("extra_user_info") as? UserInfo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 matches the request code passed to AvatarCropActivity in onImageSelected; results
        // for other codes are ignored here.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                HLogger.tag("module-usercenter").i("AvatarSettingActivity onActivityResult " +
                        "crop success")
                onCropResult(data)
            } else {
                HLogger.tag("module-usercenter").i("AvatarSettingActivity onActivityResult crop fail")
                closeWithoutResult()
            }
        }
    }

    /**
     * Builds the result only when the intent carries a UCrop output URI that has a file path; each
     * step is null-checked in turn.
     */
    private fun onCropResult(cropResult: Intent?) {
        cropResult?.let {
            UCrop.getOutput(it)?.let { resultUri ->
                resultUri.path?.let { path ->
                    val size = File(path).length()
                    // Size is logged in megabytes, so a 2,097,152-byte file logs 2.0.
                    HLogger.tag("module-usercenter").i(
                            "AvatarSettingActivity onActivityResult: crop image path:${resultUri.path} " +
                                    "length:${size / 1024f / 1024f}"
                    )

                    val resultIntent = Intent()
                    resultIntent.putExtra("extra_avatar_path", resultUri.path)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }

    }

    private fun closeWithoutResult() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun onImageSelected(result: ImageResult) {
        HLogger.tag("module-usercenter").i("AvatarSettingActivity onImageSelected path = %s", result.imageUrl)
        imagePath = result.imageUrl
        // The millisecond timestamp gives each crop its own output file, for example
        // "avatar_crop_image_name_<millis>.jpg" under HPath.image.
        val targetPath = HPath.image + File.separator + "avatar_crop_image_name_" + System.currentTimeMillis() + ".jpg"
        AvatarCropActivity.start(this, imagePath, targetPath, 10001)
    }
}
