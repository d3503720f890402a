/*
 * Shows one remote image in a zoomable, pull-down-to-dismiss view inside a fragment. create packs
 * the url and style name into the arguments, and initData reads them back. initViews then finds
 * the view, attaches any callback set earlier and starts the load. The load wraps FrescoHelper's
 * callback in an RxJava Observable bound to the fragment's lifecycle: a bitmap goes to showBitmap,
 * and an error goes to the listener's onImageLoadFailed. setCallback only takes effect if called
 * before initViews.
 */
package com.welsato.parent.module.basebiz.imagepreview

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

import io.reactivex.Observable

class ImagePreviewFragment : BaseParentFragment() {
    private lateinit var imageView: TouchTileImageView
    private lateinit var style: PullDownToDismissStyle

    lateinit var url: String
    private var bitmap: Bitmap? = null
    private var listener: ImagePreviewCallback? = null
    private var callback: g? = null

    companion object factory {
        fun create(photoUrl: String, style: PullDownToDismissStyle): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val bundle = Bundle()
            bundle.putString("extra_photo_url", photoUrl)
            // The style travels as its enum name so it fits in a Bundle; initData turns it back
            // with valueOf.
            bundle.putString("extra_style", style.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setCallback(callback: g) {
        this.callback = callback
    }

    fun getListener(): ImagePreviewCallback? {
        return listener
    }

    fun setListener(listener: ImagePreviewCallback?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_fragment_image
    }

    override fun initData() {
        val arguments = arguments
        url = arguments?.getString("extra_photo_url") ?: ""
        val styleName =
            arguments?.getString("extra_style") ?: PullDownToDismissStyle.Transition.name
        // valueOf throws IllegalArgumentException for a name that is not a constant; a missing
        // argument falls back to Transition.
        style = PullDownToDismissStyle.valueOf(styleName)
        HLogger.tag("module-biz").d("ImageFragment initData url = $url, style = $style")
    }

    override fun initViews(view: View) {
        super.initViews(view)
        imageView = view.findViewById(R.id.image_view)
        if (callback != null) {
            imageView.setCallback(callback!!)
        }
        loadBitmap()
    }

    private fun loadBitmap() {
        // An empty url, which initData sets when the argument is absent, skips loading and never
        // calls onImageLoadStart.
        if (url.isEmpty()) {
            return
        }
        listener?.onImageLoadStart()
        val rxBitmap: Observable<Bitmap> = Observable.create { emitter ->
            FrescoHelper.loadBitmap(context, url, object : ImageResultCallback {
                override fun onBitmapReady(bm: Bitmap?) {
                    if (bm != null) {
                        emitter.onNext(bm)
                    } else {
                        // A null bitmap is reported as an error, so the subscriber's error branch
                        // handles it like a failed load.
                        emitter.onError(Throwable("Bitmap is null"))
                    }
                    // After onError the emitter is already terminated, so RxJava ignores this
                    // onComplete.
                    emitter.onComplete()
                }
                override fun onLoadFailed(s: String?) {
                    emitter.onError(Throwable("Load failed, err: $s"))
                    emitter.onComplete()
                }
            })
        }
        rxBitmap.bindObservableLifeCycle(this).subscribe({
            showBitmap(it)
        }, { e ->
            getListener()?.onImageLoadFailed()
            HLogger.tag("module-biz").e {
                "ImageFragment Error: ${e.message}"
            }
        })
    }

    private fun showBitmap(bm: Bitmap) {
        // Keep an own copy so it can be recycled when the fragment is destroyed
        bitmap = Bitmap.createBitmap(bm)
        val res = NCAppContext.getAppContext().resources
        val bd = BitmapDrawable(res, bitmap)
        // Float division, e.g. 1080 by 1920 gives 0.5625; a zero height yields Infinity or NaN
        // instead of throwing.
        val ratio = bd.intrinsicWidth.toFloat() / bd.intrinsicHeight.toFloat()
        imageView.setImageAspectRatio(ratio)
        imageView.a(bd)
        // The style is applied only after the drawable is set, so it is not set at all when
        // loading fails.
        imageView.setPullDownToDismissStyle(style)
        listener?.onImageShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // bitmap stays null when no image was shown, so the safe call then recycles nothing.
        bitmap?.recycle()
    }

    fun transitionFromView(viewRectCallback: h, endAction: Runnable) {
        // imageView is lateinit and assigned in initViews; calling this earlier throws
        // UninitializedPropertyAccessException.
        imageView.a(
            viewRectCallback.a(Any()), viewRectCallback.b(Any()),
            ListItemScaleType.CROP_CENTER, viewRectCallback.e(Any()), endAction
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
