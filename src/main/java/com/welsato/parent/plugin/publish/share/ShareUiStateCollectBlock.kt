/*
 * Collects the tag view model's UI state through a TagStateCollector for the activity, suspending
 * while it collects.
 */
package com.welsato.parent.plugin.publish.share

class ShareUiStateCollectBlock(val block: ShareInitListenerBlock) {
    suspend operator fun invoke() {
        // 获取PublishTagUiState
        PublishShareActivity.getTagViewModelOf(block.activity).getUiState().collect(TagStateCollector(block.activity))
    }
}
