/*
 * Shows one image whose address comes in through the fragment arguments. newInstance stores the
 * URL in a Bundle, initData reads it back into url, and initViews loads it into the
 * PhotoDraweeView through a Fresco controller. initViews reads the lateinit url, so initData must
 * run before it or Kotlin throws an uninitialized-property error.
 */
package com.welsato.parent.module.imageselector.ui

import android.os.Bundle
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.base.fragment.BaseFragment

class ImagePreviewFragment : BaseFragment() {
    private lateinit var url: String
    private lateinit var imageView: PhotoDraweeView
    override fun getLayoutId(): Int {
        return R.layout.imageselector_fragment_image
    }

    override fun initData() {
        // A missing argument becomes an empty string, not null, so url is always initialized after
        // this runs.
        url = arguments?.getString(EXTRA_URL) ?: ""
    }

    override fun initViews(view: View) {
        imageView = view.findViewById(R.id.image_view)
        // The URL goes through HImageUtils.uriTransform before Fresco sees it. Auto-play makes
        // animated images start playing as soon as they load, with no extra call.
        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(HImageUtils.uriTransform(url))
                .setAutoPlayAnimations(true)
                .build()
        imageView.controller = controller
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_URL = ""
        /**
         * Callers should create the fragment this way, because fragment arguments are kept when
         * Android recreates the fragment.
         */
        fun newInstance(photoUrl: String): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val args = Bundle()
            args.putString(EXTRA_URL, photoUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
