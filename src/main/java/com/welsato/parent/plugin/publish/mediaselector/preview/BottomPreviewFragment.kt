/*
 * Shows a pager limited to the currently selected media, with a bottom strip of that same
 * selection, both driven by the shared view model state. Each list is filled once from
 * selectedMedias as its own new ArrayList copy. The pager position is read from previewIndex, and
 * page changes are sent as BottomIndexChanged events. While the fragment is started, selection
 * updates trigger a bottom-strip refresh.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import androidx.lifecycle.lifecycleScope
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract
import com.welsato.parent.plugin.publish.mediaselector.UpdateBy
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BottomPreviewFragment : BasePreviewFragment() {

    companion object {
        // Hotfix redirect hook checked at the start of each method
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun initPreviewList() {
        // When the patch proxy reports isSupported, the call is treated as handled and the default
        // body is skipped; every method here opens with this check under its own numeric id.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                BottomPreviewFragment.changeQuickRedirect,
                false,
                31541
            ).isSupported
        ) {
            return
        }
        // A new list copied from the selection, so later edits to the state's list do not change
        // the pages shown; with three selected items, the pager shows exactly those three.
        previewImageList = ArrayList<MediaModel>()
        previewImageList.addAll(viewModel.currentState.selectedMedias)
    }

    override fun initBottomPreviewList() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                BottomPreviewFragment.changeQuickRedirect,
                false,
                31537
            ).isSupported
        ) {
            return
        }
        // This is a second, separate copy of the same selection for the bottom strip, independent
        // of previewImageList.
        selectedImageList = ArrayList<MediaModel>()
        selectedImageList.addAll(viewModel.currentState.selectedMedias)
    }

    override val index: Int get() {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            BottomPreviewFragment.changeQuickRedirect,
            false,
            31538
        )
        // A patched result is cast to Int; otherwise the position comes from previewIndex in the
        // current state.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else viewModel.currentState.previewIndex
    }

    override fun updateIndex(newIndex: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(newIndex),
                this,
                BottomPreviewFragment.changeQuickRedirect,
                false,
                31539
            ).isSupported
        ) {
            return
        }
        // This only reports the new position; the fragment keeps no index of its own, and index
        // reads state instead.
        viewModel.sendEvent(MediaSelectorContract.Event2.BottomIndexChanged(newIndex))
    }

    override fun obServeUpdateList() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                BottomPreviewFragment.changeQuickRedirect,
                false,
                31542
            ).isSupported
        ) {
            return
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards; the inner launch runs the collector as a child coroutine.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.uiState.collect {
                    // Only states tagged SELECT_MEDIA refresh the strip, and the refresh passes
                    // this fragment's own selectedImageList.
                    if (it.updateBy == UpdateBy.SELECT_MEDIA) {
                        updateBottomList(selectedImageList)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                BottomPreviewFragment.changeQuickRedirect,
                false,
                31543
            ).isSupported
        ) {
            return
        }
        // Base cleanup runs only when no patch handled the call.
        super.onDestroyView()
    }
}
