/*
 * Records analytics for the content-publish screen through a weakly held track handler.
 * setTrackParams stores the handler and an optional map of extra parameters, then logs the
 * page-show event right away, so each call emits that event again. The extra map is copied into
 * the page-show and publish-result events, and its from_source entry is read by the click and
 * toast events. markEdited sets a one-way flag that the exit events report as is_edit.
 */
package com.welsato.parent.plugin.publish.track

import androidx.lifecycle.ViewModel
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.plugin.publish.main.PublishContract
import java.lang.ref.WeakReference

class PublishTrackViewModel : ViewModel() {
    private var isEdit: Boolean = false
    private var trackHandlerRef: WeakReference<ITrackHandler?> = WeakReference(null)
    /**
     * After setTrackParams this is the caller's own map, not a copy, so later changes the caller
     * makes to it show up in later events.
     */
    private var extraParams: HashMap<String, Any> = hashMapOf()
    fun setTrackParams(handler: ITrackHandler, extraParams: HashMap<String, Any>?) {
        trackHandlerRef = WeakReference(handler)
        // A null argument keeps the current map, which is empty unless an earlier call set it.
        if (extraParams != null) {
            this.extraParams = extraParams
        }
        // Logged after the handler is stored, so the page-show event is sent to the new handler.
        logPageShow()
    }

    fun markEdited() {
        isEdit = true
    }

    private fun logPageShow() {
        val event = Event.create("content_publish_page_show")
        addExtraParams(event)
        event.log(trackHandlerRef.get())
    }

    fun logPhotoUpload(
        uploadResult: Boolean,
        uploadDuration: Long,
        type: PublishContract.PublishModel.PublishMediaType,
    ) {
        val event = Event.create("parentcomm_publish_photo_upload")
        event.addParams("upload_result", if (uploadResult) "1" else "0")
        // Any media type other than IMAGE is reported as "video".
        event.addParams("content_type", if (type == PublishContract.PublishModel.PublishMediaType.IMAGE) "photo" else "video")
        event.addParams("upload_duration", uploadDuration.toString())

        event.log(trackHandlerRef.get())
    }
    // 内容发布退出
    fun logPageExit() {
        val event = Event.create("parentcomm_publish_page_exit")
        event.addParams("is_edit", if (isEdit) "1" else "0")
        event.log(trackHandlerRef.get())
    }

    // 内容发布结果
    fun logPublishResult(result: Boolean, articleId: Long?, articleTitle: String, tagId: Long?, tagName: String, isReEdit: Boolean, imageNum: Int,
        videoNum: Int) {
        val event = Event.create("content_publish_result")
        event.addParams("result", if (result) "1" else "0")
        event.addParams("is_re_edit", if (isReEdit) "1" else "0")
        // Null ids become empty strings rather than being left out.
        event.addParams("article_id", articleId?.toString() ?: "")
        event.addParams("article_title", articleTitle)
        event.addParams("tag_id", tagId?.toString() ?: "")
        event.addParams("tag_name", tagName)
        event.addParams("video_num", videoNum)
        event.addParams("image_num", imageNum)
        // The extra parameters are added after the fixed ones.
        addExtraParams(event)
        event.log(trackHandlerRef.get())
    }

    fun logPhotoAdd() {
        Event.create("parentcomm_publish_photo_add").log(trackHandlerRef.get())
    }

    fun logPublishFinish(publishModel: PublishContract.PublishModel) {
        val isImage = publishModel.type == PublishContract.PublishModel.PublishMediaType.IMAGE
        // For an image with imageExtra, this is the number of image URLs, so 3 URLs gives "3".
        // Otherwise it is 1 when videoExtra exists, even if the type is IMAGE, and 0 when there is
        // neither.
        val contentNum =
            if (isImage && publishModel.imageExtra != null) publishModel.imageExtra!!.imageUrlList.size
            else if (publishModel.videoExtra != null) 1
            else 0
        "parentcomm_publish_photo_finish".log(trackHandlerRef.get(),
            "content_num" to contentNum.toString(),
            "content_type" to if (isImage) "photo" else "video"
        )
    }

    fun logPageClick() {
        // A missing or non-String from_source entry gives "".
        val fromSource = extraParams["from_source"] as? String ?: ""
        "parentcomm_publish_page_click".log(trackHandlerRef.get(),
            "article_type" to "4",
            "from_source" to fromSource
        )
    }
    fun logIconToastShow() {
        val fromSource = extraParams["from_source"] as? String ?: ""
        "parentcomm_publish_page_icon_toast_show".log(trackHandlerRef.get(),
            "article_type" to "4",
            "from_source" to fromSource
        )
    }
    fun logIconToastClick(buttonName: String) {
        val fromSource = extraParams["from_source"] as? String ?: ""
        "parentcomm_publish_page_icon_toast_click".log(trackHandlerRef.get(),
            "article_type" to "4",
            "btn_name" to buttonName,
            "from_source" to fromSource
        )
    }
    fun logExitToastClick(buttonName: String) {
        // Reflects whether markEdited has been called at any earlier point.
        val isEditText = if (isEdit) "1" else "0"
        "parentcomm_publish_page_exit_toast_click".log(trackHandlerRef.get(),
            "btn_name" to buttonName,
            "is_edit" to isEditText
        )
    }

    private fun addExtraParams(event: Event) {
        for (entry in extraParams) {
            val value = entry.value
            // Each value is sent as its toString() form, so an Int 5 becomes "5".
            event.addParams(entry.key, value.toString())
        }
    }
}
