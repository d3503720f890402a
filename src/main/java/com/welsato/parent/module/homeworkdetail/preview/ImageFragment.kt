/*
 * Shows one image full screen in a zoomable, pull-down-to-dismiss view. newInstance stores the URL
 * and style name in the arguments, and initData reads them back. initViews looks up the view,
 * attaches the touch callback and starts loadImage. loadImage wraps the Fresco bitmap callback in
 * an Observable. On success, the bitmap is copied, wrapped in a drawable and shown.
 * imageLoadCallback is told about the start, the failure and the moment the image is shown. Both
 * callbacks must be set before initViews runs.
 */
package com.welsato.parent.module.homeworkdetail.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View

import com.alvabex.touchtileimageview.ListItemScaleType
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.g
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.imagepreview.ImagePreviewCallback as ImageLoadCallback

import io.reactivex.Observable

/**
 * Deprecated 改用 ImagePreviewActivity
 */
@Deprecated("换使用ImagePreviewActivity")
class ImageFragment : BaseParentFragment() {

    /**
     * Read only once, in initViews, so assigning it later has no effect on the view.
     */
    var touchTileIvCallback: g? = null
    var imageLoadCallback: ImageLoadCallback? = null

    lateinit var url: String
    private lateinit var style: PullDownToDismissStyle
    private lateinit var imageView: TouchTileImageView
    /**
     * Holds the shown copy so that onDestroy can recycle it; it stays null if loading never
     * succeeds.
     */
    private var newBitmap: Bitmap? = null

    companion object {
        fun newInstance(photoUrl: String, style: PullDownToDismissStyle): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putString("extra_photo_url", photoUrl)
            bundle.putString("extra_style", style.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_fragment_image
    }

    override fun initData() {
        // A missing URL becomes an empty string, which makes loadImage return before any callback
        // is notified.
        url = arguments?.getString("extra_photo_url") ?: ""
        val styleName = arguments?.getString("extra_style") ?: PullDownToDismissStyle.Transition.name
        // valueOf throws IllegalArgumentException for a name that matches no constant; newInstance
        // stores style.name, so its own arguments always round-trip.
        style = PullDownToDismissStyle.valueOf(styleName)
        HLogger.tag("module-biz").d("ImageFragment initData url = $url, style = $style")
    }

    override fun initViews(view: View) {
        super.initViews(view)
        imageView = view.findViewById(R.id.image_view)
        touchTileIvCallback?.let { imageView.setCallback(it) }
        loadImage()
    }

    private fun loadImage() {
        if (url.isEmpty()) return

        imageLoadCallback?.onImageLoadStart()
        // A null bitmap is turned into an error, so subscribers only ever receive a non-null
        // bitmap. After onError, the following onComplete has no effect under RxJava emitter
        // rules.
        val observable = Observable.create<Bitmap> { emitter ->
            FrescoHelper.loadBitmap(context, url, object : ImageResultCallback {
                override fun onBitmapReady(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        emitter.onNext(bitmap)
                    } else {
                        emitter.onError(Throwable("Bitmap is null"))
                    }
                    emitter.onComplete()
                }

                override fun onLoadFailed(errorMsg: String?) {
                    emitter.onError(Throwable("Load failed, err: $errorMsg"))
                    emitter.onComplete()
                }
            })
        }

        // Success shows the image; any error notifies imageLoadCallback and logs the message.
        observable.bindObservableLifeCycle(this)
            .subscribe({ bitmap ->
                loadImageSuccess(bitmap)
            }, { e ->
                imageLoadCallback?.onImageLoadFailed()
                HLogger.tag("module-biz").e { "ImageFragment Error: ${e.message}" }
            })
    }

    private fun loadImageSuccess(bitmap: Bitmap) {
        newBitmap = Bitmap.createBitmap(bitmap)
        val resources = NCAppContext.getAppContext().resources
        val bitmapDrawable = BitmapDrawable(resources, newBitmap)

        // The ratio is width over height; for example, a 1200 x 800 drawable gives 1.5.
        imageView.setImageAspectRatio(bitmapDrawable.intrinsicWidth.toFloat() / bitmapDrawable.intrinsicHeight)
        imageView.a(bitmapDrawable)
        imageView.setPullDownToDismissStyle(style)

        imageLoadCallback?.onImageShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        newBitmap?.recycle()
    }

    /**
     * Uses imageView, so it must only be called after initViews has run; before that, the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    fun animateDisappear(
        viewRectCallback: h,
        endAction: Runnable
    ) {
        imageView.a(
            viewRectCallback.a(Any()),
            viewRectCallback.b(Any()),
            ListItemScaleType.CROP_CENTER,
            viewRectCallback.e(Any()),
            endAction
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
