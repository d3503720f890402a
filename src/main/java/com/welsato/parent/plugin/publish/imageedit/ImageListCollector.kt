/*
 * Refreshes the edit screen each time a new image list arrives. In order, it resets the track view
 * model, gives the list to the adapter, scrolls the RecyclerView to the current index, sends
 * ProcessingEvent(false), and then queues a LoadImageTask on the IO executor to load the current
 * image.
 */
package com.welsato.parent.plugin.publish.imageedit

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import kotlinx.coroutines.flow.FlowCollector

class ImageListCollector(private val activity: ImageEditActivity) : FlowCollector<List<ImageEditContract.ImageItem>> {
    override suspend fun emit(value: List<ImageEditContract.ImageItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 30199).isSupported) {
            return
        }
        ImageEditActivity.getTrackViewModel(this.activity).reset()
        this.activity.adapter.setItems(value)
        // setItems runs first, so the scroll position taken from the view model's current state
        // refers to the new list.
        this.activity.findViewById<RecyclerView>(R.id.rv_image_edit)
            .scrollToPosition(ImageEditActivity.getViewModel(this.activity).currentState.currentIndex)
        ImageEditActivity.getViewModel(this.activity).sendEvent(ImageEditContract.ImageEditEvent.ProcessingEvent(false))
        // The image loads off the calling thread, and the task reads the current URL when it runs,
        // not when it is queued.
        HExecutors.io().execute(LoadImageTask(this.activity))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
