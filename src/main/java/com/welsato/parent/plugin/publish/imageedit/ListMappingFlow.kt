/*
 * Presents a Flow<ImageEditState> as a flow of item lists. Each collect wraps the caller's
 * collector in a ListMappingCollector and collects the source with it, so the mapping is set up
 * again for every collection and nothing is cached.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMappingFlow(private val source: Flow<ImageEditContract.ImageEditState>) : Flow<List<ImageEditContract.ImageEditItem>> {
    override suspend fun collect(collector: FlowCollector<List<ImageEditContract.ImageEditItem>>) {
        if (PatchProxy.proxy(arrayOf<Any>(collector), this, changeQuickRedirect, false, 30202).isSupported) {
            return
        }
        this.source.collect(ListMappingCollector(collector, this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
