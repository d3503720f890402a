/*
 * start() passes the source and target paths as extras. initViews decodes the source into the
 * preview, and the confirm button runs crop(). crop() cuts the centre square, writes it and
 * finishes with a result on every path.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picked avatar image to its centre square and writes it as a JPEG to the target path.
 * The result carries the written file's Uri the way UCrop.getOutput reads it; a failed crop ends
 * with RESULT_CANCELED.
 */
class AvatarCropActivity : BaseParentActivity() {

    companion object {
        private const val EXTRA_IMAGE_PATH = "extra_image_path"
        private const val EXTRA_TARGET_PATH = "extra_target_path"

        fun start(activity: Activity, imagePath: String, targetPath: String, requestCode: Int) {
            val intent = Intent(activity, AvatarCropActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_PATH, imagePath)
            intent.putExtra(EXTRA_TARGET_PATH, targetPath)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Kept from initViews so crop() can use the decoded image. It is null when the file could not
     * be decoded.
     */
    private var bitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.usercenter_activity_avatar_crop_image

    override fun initViews() {
        super.initViews()
        // Decoded at full size. A file that cannot be decoded leaves bitmap null, which crop()
        // turns into RESULT_CANCELED.
        bitmap = BitmapFactory.decodeFile(intent.getStringExtra(EXTRA_IMAGE_PATH))
        findViewById<ImageView>(R.id.iv_crop_image).setImageBitmap(bitmap)
        findViewById<android.view.View>(R.id.tv_crop_confirm).setOnClickListener { crop() }
    }

    private fun crop() {
        val source = bitmap
        val targetPath = intent.getStringExtra(EXTRA_TARGET_PATH)
        if (source == null || targetPath == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The shorter side becomes the square's side, and the offsets centre it. A 400x300 image
        // gives a side of 300, an x offset of 50 and a y offset of 0.
        val side = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        val target = File(targetPath)
        try {
            // Missing parent directories are created first. use closes the stream even when
            // compress throws.
            target.parentFile?.mkdirs()
            // Always written as JPEG at quality 90, whatever the source format.
            FileOutputStream(target).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(target)))
        } catch (e: Exception) {
            HLogger.tag("module-usercenter").e(e) { "AvatarCropActivity crop failed" }
            // Any failure in writing is logged and reported as cancelled. The activity still
            // finishes below.
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }
}
