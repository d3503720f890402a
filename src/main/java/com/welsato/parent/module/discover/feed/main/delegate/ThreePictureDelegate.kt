/*
 * Extends FeedCardDelegate with view type 203 and inherits its fillers and visibility reporting.
 * It builds a three-block card: the title block, then a PictureBlock fed by the inherited
 * imageFiller, then the bottom property block.
 */
package com.welsato.parent.module.discover.feed.main.delegate

import com.welsato.parent.module.discover.feed.main.block.BottomPropertyBlock
import com.welsato.parent.module.discover.feed.main.block.PictureBlock
import com.welsato.parent.module.discover.feed.main.block.TopTitleBlock
import com.welsato.parent.module.feedcore.block.BaseBlock
import com.welsato.parent.module.feedcore.block.BlockManager

class ThreePictureDelegate(blockManager: BlockManager) : FeedCardDelegate(blockManager) {
    override fun getViewType(): Int {
        return 203
    }

    override fun provideBlocks(blockManager: BlockManager): List<BaseBlock<*>> {
        // As in the parent, a null block from getBlock throws instead of being left out.
        return listOf(
            blockManager.getBlock(TopTitleBlock::class.java, titleFiller)!!,
            blockManager.getBlock(PictureBlock::class.java, imageFiller)!!,
            blockManager.getBlock(BottomPropertyBlock::class.java, authorFiller)!!
        )
    }
}
