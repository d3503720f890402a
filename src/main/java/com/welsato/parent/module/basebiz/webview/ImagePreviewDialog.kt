/*
 * Shows one image full screen in a frameless dialog. The image comes either from a bitmap stored
 * in the arguments or from a URL loaded through FrescoHelper while a loading view is shown. Either
 * way the bitmap ends up in setPreviewBitmap, which sizes and fills the TouchTileImageView. The
 * dialog is also the image view's callback: a(f) fades the black background, and a() or c()
 * dismiss the dialog, guarded by canDismiss. The callback is detached in onDestroyView.
 */
package com.welsato.parent.module.basebiz.webview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.f
import com.alvabex.touchtileimageview.g
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.parent.module.basebiz.util.BitmapSaver
import com.welsato.parent.module.basebiz.widget.LoadingView
import com.welsato.parent.module.commonui.toast.HToast

class ImagePreviewDialog : DialogFragment(), g {

    private var imageView: TouchTileImageView? = null
    private var backgroundView: FrameLayout? = null
    private var loadingView: LoadingView? = null

    /**
     * Cleared on the first dismiss request, so repeated callbacks dismiss only once.
     */
    private var canDismiss = true
    private var cache: HashMap<*, *>? = null

    companion object {

        fun newInstance(url: String): ImagePreviewDialog {
            val fragment = ImagePreviewDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The bitmap is stored as a Parcelable in the fragment arguments. onViewCreated checks for
         * it before any URL.
         */
        fun newInstance(bitmap: Bitmap): ImagePreviewDialog {
            val fragment = ImagePreviewDialog()
            val bundle = Bundle()
            bundle.putParcelable("bitmap", bitmap)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A frameless black, title-less theme lets the preview cover the whole screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window leaves bcg_view as the only backdrop, so fading its alpha in a(f)
        // shows what lies underneath.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.basebiz_dialog_img_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<TouchTileImageView>(R.id.image_view)
        val backgroundView = view.findViewById<FrameLayout>(R.id.bcg_view)
        val loadingView = view.findViewById<LoadingView>(R.id.preview_loading_view)


        // Setting a colour gives the view a background drawable. Without it, the alpha change in
        // a(f) would find a null background and do nothing.
        backgroundView.setBackgroundColor(Color.BLACK)


        imageView.setPullDownToDismissStyle(PullDownToDismissStyle.Transition)
        imageView.setCallback(this)
        this.imageView = imageView
        this.backgroundView = backgroundView
        this.loadingView = loadingView

        // A bitmap argument wins. The return inside the inline apply leaves onViewCreated, so any
        // URL is ignored.
        val bitmap = arguments?.get("bitmap") as? Bitmap
        bitmap?.apply {
            setPreviewBitmap(this)
            return
        }

        // Missing arguments or a blank URL end setup without showing the loading view, which
        // leaves the preview empty.
        val url = arguments?.getString("url", "")
        if (url.isNullOrBlank()) {
            return
        }

        updateLoadingView(true)

        FrescoHelper.loadBitmap(requireContext(), url, object : ImageResultCallback {
            // A failed load hides the loading view. The toast is skipped once the fragment
            // has no context.
            override fun onLoadFailed(message: String?) {
                updateLoadingView(false)
                if (context != null) {
                    HToast.show(R.string.basebiz_img_load_error)
                }
            }

            // A null image only hides the loading view.
            override fun onBitmapReady(image: Bitmap?) {
                updateLoadingView(false)

                image?.apply {
                    setPreviewBitmap(this)
                }
            }
        })
    }

    private fun setPreviewBitmap(bitmap: Bitmap) {
        val finalBitmap = BitmapSaver.copyOnWhite(bitmap)
        val bitmapDrawable = BitmapDrawable(NCAppContext.getAppContext().resources, finalBitmap)
        // The aspect ratio is width over height. For example, an 800x600 drawable gives 1.333.
        imageView?.setImageAspectRatio(bitmapDrawable.intrinsicWidth.toFloat() / bitmapDrawable.intrinsicHeight)
        (imageView as f?)?.a(bitmapDrawable)
    }

    private fun updateLoadingView(visible: Boolean) {
        // This does nothing before onViewCreated has stored the view.
        loadingView?.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the callback stops the image view from calling into this fragment after its
        // views are gone.
        imageView?.setCallback(null)
        clearViewCache()
    }

    override fun a(f: Float) {
        // f scales the alpha from 0 to 255 without clamping. For example, f = 0.5 gives 127,
        // because toInt truncates 127.5.
        backgroundView?.background?.alpha = (255 * f).toInt()
    }

    override fun a() {
        dismissPreview()
    }

    override fun c() {
        dismissPreview()
    }

    override fun b() {
    }

    private fun dismissPreview() {
        if (canDismiss) {
            this@ImagePreviewDialog.dismissAllowingStateLoss()
        }
        canDismiss = false
    }

    fun clearViewCache() {
        cache?.clear()
    }
}
