/*
 * Collects the latest state of each publish page part, keyed by part. From them it derives the
 * publish button's enabled flag and the PublishModel used for both drafts and publishing. Events
 * update parts or the keyboard flag, save a draft on the IO executor, or publish. Publishing
 * checks that the button is enabled and every media item has uploaded, shows loading, sends a post
 * request built from the model, then records success or sets an error state. Start sets the
 * entrance and route parameters that later models carry.
 */
package com.welsato.parent.plugin.publish.main

import androidx.lifecycle.viewModelScope
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.h.model_wechat_ugc.proto.Model_Wechat_Ugc
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.h.ugc_service.proto.Pb_UGC_Service
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.plugin.publish.base.BasePublishState
import com.welsato.parent.plugin.publish.content.ContentState
import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.draft.DraftStore
import com.welsato.parent.plugin.publish.main.PublishContract.PublishEffect
import com.welsato.parent.plugin.publish.main.PublishContract.PublishEvent
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract
import com.welsato.parent.plugin.publish.tag.PublishTagUiState
import com.welsato.parent.plugin.publish.title.TitleContract
import kotlinx.coroutines.launch

/**
 * 发帖页：汇总标题、正文、媒体和话题各部分的状态，存草稿、发布
 */
class PublishViewModel : BaseViewModel<PublishContract.State, PublishEvent, PublishEffect>() {

    /**
     * Only read and written through setDraftScene and getDraftScene; saveDraft uses the scene that
     * its event carries.
     */
    private var draftScene = DraftScene.NORMAL

    private var entrance = PublishModel.PublishEntrance.FRESH

    private var routeParams: Map<String, String> = emptyMap()

    /**
     * Set only after the server reports success, together with publishedItemId.
     */
    private var published = false

    private var publishedItemId = 0L

    override fun createInitialState() = PublishContract.State()

    override fun handleEvent(event: PublishEvent) {
        HLogger.tag("PublishViewModel").d("handle event: $event")
        when (event) {
            is PublishEvent.Start -> {
                entrance = event.entrance
                // Null route parameters become an empty map.
                routeParams = event.routerParams.orEmpty()
            }
            is PublishEvent.UpdatePart -> setState {
                // A copy, so the earlier state's map is left unchanged. A new state replaces any
                // earlier one for the same part, and LinkedHashMap keeps the part's first
                // position.
                val newParts = LinkedHashMap(parts).apply { put(event.state.part, event.state) }
                // The button is enabled only when every part given so far reports enabled; with no
                // parts yet, all returns true.
                copy(parts = newParts, publishBtnEnable = newParts.values.all { it.isEnabled() })
            }
            is PublishEvent.ShowDialog -> setState { copy(isKeyboardShown = event.show) }
            is PublishEvent.SetEditing -> Unit
            is PublishEvent.OpenDraft -> saveDraft(event.scene)
            is PublishEvent.ConfirmExit -> setEffect { PublishEffect.ShowBackDialog }
            is PublishEvent.Dismiss, is PublishEvent.SkipSetUserInfo -> publish()
        }
    }

    fun setDraftScene(scene: DraftScene) {
        draftScene = scene
    }

    fun getDraftScene(): DraftScene = draftScene

    fun getEntrance(): PublishModel.PublishEntrance = entrance

    fun isPublished(): Boolean = published

    fun getPublishedItemId(): Long = publishedItemId

    fun getExtraParams(): Map<String, Any?> = routeParams

    /** 当前各部分内容组成的发帖数据 */
    fun buildPublishModel(modelEntrance: PublishModel.PublishEntrance = entrance): PublishModel {
        val parts = currentState.parts
        // A missing or differently typed part reads as absent, which gives null fields, no media
        // and the image type.
        val mediaState = parts[BasePublishState.Part.MEDIA_LIST] as? MediaListContract.State
        val mediaList = mediaState?.mediaList.orEmpty()
        val type = mediaState?.publishType ?: PublishModel.PublishMediaType.IMAGE
        // Only the first media item's video is used, and only for a video post.
        val video = mediaList.firstOrNull()?.video?.takeIf { type == PublishModel.PublishMediaType.VIDEO }
        val tag = (parts[BasePublishState.Part.TAG] as? PublishTagUiState.PublishTagUiStateItem)?.selectedTag
        return PublishModel(
            type = type,
            entrance = modelEntrance,
            title = (parts[BasePublishState.Part.TITLE] as? TitleContract.TitleState)?.text,
            content = (parts[BasePublishState.Part.CONTENT] as? ContentState.ContentReady)?.text,
            videoExtra = video?.let {
                PublishModel.VideoExtra(
                    vid = it.vid,
                    videoModel = it.videoModel,
                    videoCoverUrl = it.remoteCoverUri,
                    videoCoverTosUri = it.remoteCoverTos,
                    videoUrl = it.localUri
                )
            },
            imageExtra = if (type == PublishModel.PublishMediaType.IMAGE) {
                // Each media item's uploadUri and uri, as two lists in media order.
                PublishModel.ImageExtra(mediaList.map { it.image.uploadUri }, mediaList.map { it.image.uri })
            } else {
                null
            },
            tagExtra = tag?.let { PublishModel.TagExtra(it.id, it.name) },
            routeParams = routeParams
        )
    }

    private fun saveDraft(scene: DraftScene) {
        // Drafts carry the DRAFT entrance whatever the page's own entrance is, and the store is
        // used off the calling thread.
        val model = buildPublishModel(PublishModel.PublishEntrance.DRAFT)
        HExecutors.io().execute {
            // An empty draft clears what the scene held instead of being saved.
            if (DraftStore.isEmptyDraft(model)) {
                DraftStore.clear(scene)
            } else {
                DraftStore.save(scene, model)
            }
        }
    }

    private fun publish() {
        val mediaList = (currentState.parts[BasePublishState.Part.MEDIA_LIST] as? MediaListContract.State)?.mediaList.orEmpty()
        // 还有媒体没有上传完成时不能发布
        if (!currentState.publishBtnEnable || mediaList.any { it.uploadState != MediaListContract.UploadState.Success }) {
            HToast.show(R.string.publish_media_not_ready)
            return
        }
        // The model is built before the coroutine starts, so later part updates don't change what
        // is sent.
        val model = buildPublishModel()
        setEffect { PublishEffect.ShowLoading(getString(R.string.publish_loading_tip)) }
        viewModelScope.launch {
            val request = PB_Ugc.WechatUgcPostItemReq().apply {
                item = Model_Wechat_Ugc.WechatUgcItem().apply {
                    itemTitle = model.title.orEmpty()
                    itemContent = Model_Wechat_Ugc.ItemContent().apply {
                        text = model.content.orEmpty()
                        uriList = model.imageExtra?.tosUriList.orEmpty()
                        // At most one video id and at most one tag; an image post sends no video
                        // id.
                        vidList = listOfNotNull(model.videoExtra?.vid)
                    }
                    tagList = listOfNotNull(model.tagExtra?.let { tagExtra ->
                        Model_Wechat_Ugc.WechatUgcTag().apply {
                            tagId = tagExtra.tagId
                            tagName = tagExtra.tagName
                        }
                    })
                }
            }
            val result = Pb_UGC_Service.wechatUgcPostItemRxJava(request).awaitResult()
            // Loading is dismissed once the call returns, whatever the outcome.
            setEffect { PublishEffect.DismissLoading }
            val response = result.data
            // A missing baseResp counts as status 0, a success; a non-zero status or a null
            // response takes the error path.
            if (response != null && (response.baseResp?.statusCode ?: 0) == 0) {
                published = true
                publishedItemId = response.itemId
                setEffect { PublishEffect.PublishSuccess }
            } else {
                // The error message is empty when the result carries no error.
                setState { copy(loadStatus = PublishContract.PublishLoadStatus.Error(result.error?.message.orEmpty())) }
                HToast.show(R.string.publish_fail)
            }
        }
    }
}
