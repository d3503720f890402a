/*
 * Contract for supplying a list of blocks, given a BlockManager.
 */
package com.welsato.parent.module.feedcore.block

interface BlockProvider<T> {
    fun provideBlocks(blockManager: BlockManager): List<BaseBlock<*>>
}
