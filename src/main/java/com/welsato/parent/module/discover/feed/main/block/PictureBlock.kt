/*
 * Shows a row of three equally sized feed pictures: onViewCreated finds the three drawee views,
 * and bind asks FrescoHelper to load each URL into its view at one shared target size. That size
 * is computed once per block, on first read, from the window width and the block's context, so it
 * must not be read before a context exists.
 */
package com.welsato.parent.module.discover.feed.main.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.feedcore.block.BaseBlock

class PictureBlock : BaseBlock<PictureBlock.PictureProps>() {

    private var pictureView1: SimpleDraweeView? = null
    private var pictureView2: SimpleDraweeView? = null
    private var pictureView3: SimpleDraweeView? = null

    companion object

    // Three pictures share the window width minus 44dp of spacing.
    private val widthLazy = lazy {
        (UIUtils.getWindowWidth(context!!) - UIUtils.dp2px(context!!, 44f)) / 3
    }
    /**
     * The height is 68% of the width and truncated: a 300px-wide slot gives (300 * 0.68).toInt() =
     * 204px.
     */
    private val heightLazy = lazy { (width * 0.68).toInt() }

    override fun createView(inflater: LayoutInflater, group: ViewGroup): View {
        return inflater.inflate(R.layout.discover_feed_block_content_picture, group, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        pictureView1 = view.findViewById(R.id.sdv_feed_1)
        pictureView2 = view.findViewById(R.id.sdv_feed_2)
        pictureView3 = view.findViewById(R.id.sdv_feed_3)
    }

    override fun bind(props: PictureProps) {
        // All three calls pass the same width and height, so every image is requested at one size.
        FrescoHelper.loadImage(props.url1, pictureView1, width, height)
        FrescoHelper.loadImage(props.url2, pictureView2, width, height)
        FrescoHelper.loadImage(props.url3, pictureView3, width, height)
    }

    private val width: Int
        get() {
            return widthLazy.value
        }

    private val height: Int
        get() {
            return heightLazy.value
        }

    class PictureProps {
        var url1: String? = null
        var url2: String? = null
        var url3: String? = null
    }
}
