/*
 * Records analytics events for a photo picker through a handler held by weak reference and set by
 * setTrackParams. Simple events are sent from the event-name string, with parameters as key/value
 * pairs.
 */
package com.welsato.parent.plugin.publish.track

import androidx.lifecycle.ViewModel
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import java.lang.ref.WeakReference

class ImageSelectorTrackViewModel : ViewModel() {
    private var trackHandlerRef = WeakReference<ITrackHandler?>(null)
    private var hasGuide: Boolean = false
    fun setTrackParams(handler: ITrackHandler, hasGuide: Boolean) {
        trackHandlerRef = WeakReference(handler)
        this.hasGuide = hasGuide
    }

    fun logAuthorityShow() {
        "parentcomm_publish_photo_authority_show".log(trackHandlerRef.get())
    }

    fun logAuthoritySuccess() {
        "parentcomm_publish_photo_authority_success".log(trackHandlerRef.get())
    }

    /**
     * content_num is sent as text, and content_type is "video" when isVideo is set, otherwise
     * "photo".
     */
    fun logPhotoFinish(contentNum: Int, isVideo: Boolean) {
        "parentcomm_publish_photo_finish".log(trackHandlerRef.get(),
            "content_num" to contentNum.toString(),
            "content_type" to if (isVideo) "video" else "photo"
        )
    }

    /**
     * has_guide comes from setTrackParams and stays "0" until that call.
     */
    fun logPhotoPreview(contentNum: Int) {
        "parentcomm_publish_photo_preview".log(trackHandlerRef.get(),
            "has_guide" to if (hasGuide) "1" else "0",
            "content_num" to contentNum.toString()
        )
    }
}
