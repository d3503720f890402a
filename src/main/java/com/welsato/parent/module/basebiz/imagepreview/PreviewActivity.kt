/*
 * Previews one image. The URL and the pull-down style arrive in the intent, initData stores them,
 * and initViews installs a callback on image_view and loads the bitmap through FrescoHelper. When
 * a bitmap arrives, it becomes a drawable that sets the view's aspect ratio, and the pull-down
 * style is applied only after that. A back press runs the shared companion transition if one is
 * set, otherwise it finishes at once. onDestroy clears that transition and recycles the stored
 * bitmap.
 */
package com.welsato.parent.module.basebiz.imagepreview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.alvabex.touchtileimageview.ListItemScaleType
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.f
import com.alvabex.touchtileimageview.g
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.common.ui.utils.quickTranslucentStatus
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import kotlinx.android.synthetic.main.basebiz_activity_preview.*

/**
 * 图片预览 Activity
 */
class PreviewActivity : BaseParentActivity() {

    private lateinit var photoUrl: String

    private lateinit var style: PullDownToDismissStyle

    // The bitmap this activity displays; it is kept here so onDestroy can recycle it.
    private var bitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.basebiz_activity_preview
    }

    override fun initData() {
        photoUrl = intent.getStringExtra(EXTRA_PHOTO_URL)
        // Unlike the browser screen, the style arrives as a Serializable enum rather than a name
        // string.
        style = intent.getSerializableExtra(EXTRA_STYLE) as PullDownToDismissStyle
    }

    override fun setImmerse() {
        quickTranslucentStatus(this)
    }

    override fun initViews() {
        super.initViews()
        setBackgroundAlpha(background, 255)
        image_view.setCallback(object : g {
            override fun a(progress: Float) {
                // Progress becomes alpha by scaling to 0–255; for example, 0.25 gives 63 after
                // truncation.
                setBackgroundAlpha(background, (progress * 255).toInt())
            }

            override fun a() {
                close()
            }

            override fun b() {}

            override fun c() {
                onBackPressed()
            }
        })

        // loadPhoto reads photoUrl, so initData must already have run.
        loadPhoto();
    }

    private fun loadPhoto() {
        // An empty URL skips loading and leaves the view blank.
        if (photoUrl.isNullOrEmpty()) {
            return
        }

        FrescoHelper.loadBitmap(this, photoUrl, object : ImageResultCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                // A null bitmap, like onLoadFailed, changes nothing on screen.
                if (bitmap != null) {
                    displayBitmap(bitmap)
                }
            }

            override fun onLoadFailed(message: String?) {
            }

        })
    }

    private fun displayBitmap(bitmap: Bitmap) {
        // Whatever createBitmap returns is held in the field and wrapped by the drawable, so both
        // refer to the object that onDestroy recycles.
        this.bitmap = Bitmap.createBitmap(bitmap)
        val bitmapDrawable = BitmapDrawable(resources, this.bitmap)
        val imageView = image_view
        // Width over height; for example, an 800×600 drawable gives about 1.33.
        imageView.setImageAspectRatio(1f * bitmapDrawable.intrinsicWidth / bitmapDrawable.intrinsicHeight)
        val f = image_view as f
        f.a(bitmapDrawable)
        //  新设置下拉动画
        val tileImageView: TouchTileImageView = image_view
        // The style is set only here, so pulling acts without it until an image has loaded.
        tileImageView.setPullDownToDismissStyle(style)
    }

    override fun onBackPressed() {
        val t = transition
        if (t != null) {
            val imageView = image_view
            val sourceRect = t.a(Any())
            val sourceBounds = t.b(Any())
            // The source scale type is fixed to CROP_CENTER and does not come from the transition.
            val sourceScaleType: ListItemScaleType =
                ListItemScaleType.CROP_CENTER
            val sourceClipChiden = t.e(Any())
            // close is passed as the lambda, so the activity finishes only when image_view invokes
            // it.
            imageView.a(sourceRect, sourceBounds, sourceScaleType, sourceClipChiden) { close() }
        } else {
            close()
        }
    }

    private fun close() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        transition = null
        if (bitmap != null) {
            // Recycling frees the pixel memory; the drawable must not be drawn afterwards.
            bitmap?.recycle()
        }
    }

    companion object {

        private const val EXTRA_PHOTO_URL = "extra_photo_url"

        private const val EXTRA_STYLE = "extra_style"

        @JvmField
        var transition: h? = null

        // 预览 Activity 出场动画
        fun setTransition(transition: h?) {
            // Overwrites any earlier value; passing null makes back press close without animation.
            PreviewActivity.transition = transition
        }

        /**
         * 跳转图片预览
         *
         * @param photoUrl 图片地址
         * @param style 设置下拉消失效果
         */
        fun start(
            activity: Activity,
            photoUrl: String,
            style: PullDownToDismissStyle
        ) {
            val intent = Intent(activity, PreviewActivity::class.java).apply {
                putExtra(EXTRA_PHOTO_URL, photoUrl)
                // Enums are Serializable, which is what initData's getSerializableExtra cast
                // expects.
                putExtra(EXTRA_STYLE, style)
            }
            activity.startActivity(intent)
        }

        fun setBackgroundAlpha(view: View?, alpha: Int) {
            // Safe calls make a missing view or background a no-op; alpha is expected in 0–255.
            view?.background?.alpha = alpha
        }
    }
}
