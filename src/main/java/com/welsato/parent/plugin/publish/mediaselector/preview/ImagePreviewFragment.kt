/*
 * Previews every non-video item of the media data as pager pages, with a bottom strip of the
 * current selection, both taken from the shared view model. The pager position is read from
 * imageIndex, and page changes are sent as ImageIndexChanged events. While the fragment is
 * started, each selection update refreshes the strip with the selection carried by that emitted
 * state.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import androidx.lifecycle.lifecycleScope
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract
import com.welsato.parent.plugin.publish.mediaselector.UpdateBy
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModelUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ImagePreviewFragment : BasePreviewFragment() {

    companion object {
        // Hotfix redirect hook checked at the start of each method
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun initPreviewList() {
        // A supported proxy result means the patch handled the call, so the body below is skipped.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                ImagePreviewFragment.changeQuickRedirect,
                false,
                31557
            ).isSupported
        ) {
            return
        }
        // Keeps only items that MediaModelUtils.isVideo rejects, in their original order: from
        // [image, video, image] the pager gets two pages. A source that is empty or all video
        // gives no pages.
        previewImageList = viewModel.currentState.mediaData().medias.filterNot { MediaModelUtils.isVideo(it) }.toMutableList()
    }

    override fun initBottomPreviewList() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                ImagePreviewFragment.changeQuickRedirect,
                false,
                31553
            ).isSupported
        ) {
            return
        }
        // This takes the state's selectedMedias reference as it is, rather than building a new
        // list as the pager list does.
        selectedImageList = viewModel.currentState.selectedMedias
    }

    override val index: Int get() {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            ImagePreviewFragment.changeQuickRedirect,
            false,
            31554
        )
        // A patched result is cast to Int; otherwise imageIndex is used, not previewIndex as in
        // the bottom-preview variant.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else viewModel.currentState.imageIndex
    }

    override fun updateIndex(newIndex: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(newIndex),
                this,
                ImagePreviewFragment.changeQuickRedirect,
                false,
                31555
            ).isSupported
        ) {
            return
        }
        // The new position is forwarded to the view model; this fragment stores none itself.
        viewModel.sendEvent(MediaSelectorContract.Event2.ImageIndexChanged(newIndex))
    }

    override fun obServeUpdateList() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                ImagePreviewFragment.changeQuickRedirect,
                false,
                31558
            ).isSupported
        ) {
            return
        }
        // Collection pauses below STARTED and resumes on return, with the collector running as a
        // child coroutine.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.uiState.collect {
                    // Updates not tagged SELECT_MEDIA are skipped; tagged ones hand the strip the
                    // selection from that same emission.
                    if (it.updateBy == UpdateBy.SELECT_MEDIA) {
                        updateBottomList(it.selectedMedias)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                ImagePreviewFragment.changeQuickRedirect,
                false,
                31559
            ).isSupported
        ) {
            return
        }
        // The parent's view teardown runs only when no patch handled the call.
        super.onDestroyView()
    }
}
