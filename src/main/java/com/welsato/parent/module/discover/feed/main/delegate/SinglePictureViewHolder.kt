/*
 * Binds a FeedItem to the single-picture layout. setItem writes the title, author and read count
 * and loads the first image, while bindWithPayloads only recolors the title. The image target size
 * is computed once per holder from the window width and reused for every item it shows.
 */
package com.welsato.parent.module.discover.feed.main.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.BaseFeedViewHolder

class SinglePictureViewHolder(v: View) : BaseFeedViewHolder<FeedItem>(v) {
    private var imageView: SimpleDraweeView = v.findViewById(R.id.sdv_feed_1)

    // 屏幕宽度减去 44dp 留白后三等分
    private val width by lazy {
        // Both lazies need a non-null context on first use. Example: a 1080 px window with 44 dp
        // equal to 132 px gives (1080 - 132) / 3 = 316, and a height of 316 * 0.68 = 214.88,
        // truncated to 214.
        val windowWidth = UIUtils.getWindowWidth(context!!)
        val horizontalSpace = UIUtils.dp2px(context!!, 44f)
        (windowWidth - horizontalSpace) / 3
    }

    // 高度按宽度的 0.68 倍计算
    private val height by lazy {
        (width * 0.68).toInt()
    }

    override fun setItem(data: FeedItem) {
        super.setItem(data)

        val groupCell = data.feedCell.groupCell

        setText(R.id.tv_feed_title, groupCell?.title ?: "")
        setTextColor(
            R.id.tv_feed_title,
            context!!.resources.getColor(if (data.read) R.color.mediumGreyTextColor else R.color.color_111)
        )
        setText(R.id.tv_feed_author, groupCell?.author?.name ?: "")
        val count = groupCell?.count?.counterStr
        // A blank or missing count clears the read-times view.
        if (!count.isNullOrBlank()) {
            setText(
                R.id.tv_feed_read_times,
                context?.getString(R.string.discover_read_times, count)
            )
        } else {
            setText(R.id.tv_feed_read_times, "")
        }
        // Only the first image is loaded, requested at the lazily computed width and height.
        FrescoHelper.loadImage(groupCell?.imageList?.getOrNull(0)?.url, imageView, width, height)
    }

    /**
     * A payload update only recolors the title for the current read state and leaves the text and
     * image set by setItem. The payload contents are not inspected.
     */
    override fun bindWithPayloads(data: FeedItem, payloads: List<Any>) {
        setTextColor(
                R.id.tv_feed_title,
                context!!.resources.getColor(if (data.read) R.color.mediumGreyTextColor else R.color.color_111)
        )
    }


    companion object Factory {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup?): SinglePictureViewHolder {
            // attachToRoot is false, so the view is returned unattached and the parent only
            // supplies its layout params.
            return SinglePictureViewHolder(
                    inflater.inflate(R.layout.discover_feed_item_single_pic, parent, false))
        }
    }
}
