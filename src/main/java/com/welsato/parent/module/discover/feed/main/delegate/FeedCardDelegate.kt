/*
 * Builds a block-based feed card of view type 201 from FeedItem data. Each block comes from the
 * BlockManager paired with a DataTransformer, which copies fields of the item's feedCell.groupCell
 * into that block's props. The three fillers are fields so that subclasses such as
 * ThreePictureDelegate can reuse the same instances in their own block lists. When a bound card's
 * visibility changes, the item and this delegate are passed to StayImpressionReporter.
 */
package com.welsato.parent.module.discover.feed.main.delegate

import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.discover.feed.main.block.BottomPropertyBlock
import com.welsato.parent.module.discover.feed.main.block.PictureBlock
import com.welsato.parent.module.discover.feed.main.block.TopTitleBlock
import com.welsato.parent.module.discover.feed.main.stay.StayImpressionReporter
import com.welsato.parent.module.feedcore.BaseFeedViewHolder
import com.welsato.parent.module.feedcore.block.BaseBlock
import com.welsato.parent.module.feedcore.block.BlockFeedAdapter
import com.welsato.parent.module.feedcore.block.BlockManager

open class FeedCardDelegate(blockManager: BlockManager) : BlockFeedAdapter<FeedItem>(blockManager) {
    /**
     * Differs from the 202 and 203 returned by the other delegates shown here.
     */
    override fun getViewType(): Int {
        return 201
    }

    val titleFiller: BaseBlock.DataTransformer<FeedItem, TopTitleBlock.TitleProps> = TitleFiller()
    val imageFiller: BaseBlock.DataTransformer<FeedItem, PictureBlock.PictureProps> = ImageUrlsFiller()
    val authorFiller: BaseBlock.DataTransformer<FeedItem, BottomPropertyBlock.BottomPropertyProps> = AuthorInfoFiller()

    /**
     * Only the title and bottom blocks are built here; ThreePictureDelegate adds PictureBlock with
     * imageFiller. The !! turns a null from getBlock into a NullPointerException rather than a
     * shorter list.
     */
    override fun provideBlocks(blockManager: BlockManager): List<BaseBlock<*>> {
        return listOf(
            blockManager.getBlock(TopTitleBlock::class.java, titleFiller)!!,
            blockManager.getBlock(BottomPropertyBlock::class.java, authorFiller)!!
        )

    }

    override fun onVisibilityChanged(holder: BaseFeedViewHolder<FeedItem>, visible: Boolean) {
        // A holder with no bound item reports nothing.
        holder.item?.let {
            StayImpressionReporter.reportStayImpression(it, visible, this)
        }
    }

    /**
     * 提供标题及已读状态
     */
    class TitleFiller : BaseBlock.DataTransformer<FeedItem, TopTitleBlock.TitleProps> {
        override fun transform(
                from: FeedItem,
                to: TopTitleBlock.TitleProps?
        ): TopTitleBlock.TitleProps {
            // Fills the passed props in place when one is given, otherwise creates a new one; the
            // other fillers follow the same pattern.
            val props = to ?: TopTitleBlock.TitleProps()
            val groupCell = from.feedCell.groupCell
            // A missing groupCell gives an empty title, so reused props do not keep the previous
            // item's title.
            props.title = groupCell?.title ?: ""
            props.highlighted = from.read
            return props
        }
    }

    class ImageUrlsFiller : BaseBlock.DataTransformer<FeedItem, PictureBlock.PictureProps> {
        override fun transform(
                from: FeedItem,
                to: PictureBlock.PictureProps?
        ): PictureBlock.PictureProps {
            val props = to ?: PictureBlock.PictureProps()
            val cell = from.feedCell
            val imageList = cell.groupCell?.imageList
            // getOrNull tolerates short lists: with two images, url3 becomes null, which also
            // clears any url left in reused props.
            props.url1 = imageList?.getOrNull(0)?.url
            props.url2 = imageList?.getOrNull(1)?.url
            props.url3 = imageList?.getOrNull(2)?.url
            return props
        }
    }

    class AuthorInfoFiller :
            BaseBlock.DataTransformer<FeedItem, BottomPropertyBlock.BottomPropertyProps> {
        override fun transform(
                from: FeedItem,
                to: BottomPropertyBlock.BottomPropertyProps?
        ): BottomPropertyBlock.BottomPropertyProps {
            val props = to ?: BottomPropertyBlock.BottomPropertyProps()
            val groupCell = from.feedCell.groupCell

            props.author = groupCell?.author?.name ?: ""
            // A missing groupCell or a null hot flag sets extraVisible to false.
            props.extraVisible = groupCell?.hot ?: false

            val counterStr = groupCell?.count?.counterStr
            // A blank count puts reused props back to the default "0" read-times.
            if (!counterStr.isNullOrBlank()) {
                props.readTimes = counterStr
            } else {
                props.readTimes = "0"
            }

            return props
        }
    }
}
