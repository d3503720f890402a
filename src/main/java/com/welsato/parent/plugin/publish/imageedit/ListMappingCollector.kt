/*
 * Turns a stream of ImageEditState into a stream of item lists by forwarding each state's items to
 * the downstream collector, one emission per state.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlinx.coroutines.flow.FlowCollector

class ListMappingCollector(
    private val downstream: FlowCollector<List<ImageEditContract.ImageEditItem>>,
    private val flow: ListMappingFlow
) : FlowCollector<ImageEditContract.ImageEditState> {
    override suspend fun emit(value: ImageEditContract.ImageEditState) {
        // If PatchProxy reports the call as supported, the state is dropped and nothing reaches
        // the downstream collector.
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 30201).isSupported) {
            return
        }
        this.downstream.emit(value.items)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
