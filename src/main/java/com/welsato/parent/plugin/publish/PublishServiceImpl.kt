/*
 * Exposes the publish module's entry points: starting a new post, resuming a saved draft,
 * re-editing an existing video or image post, opening the media selector, and reporting draft and
 * storage state. Every method first passes its arguments to PatchProxy.proxy and returns early
 * when the result is supported, using the proxied value instead of its own logic. Drafts come from
 * DraftStore under a DraftScene, and the draft feature is gated by
 * HSettings.communityPublishSettings().publishDraftEnable. The share-from-activity path records
 * the topic id in DraftStore so that a later share to the same topic can resume the saved
 * activity-share draft.
 */
package com.welsato.parent.plugin.publish

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.StoragePaths
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.publish.api.IPublishService
import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.draft.DraftStore
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorActivity
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import java.io.File

@ClaymoreImpl
class PublishServiceImpl : IPublishService {

    /**
     * Returns the folder from StoragePaths unless the proxy supplies its own string.
     */
    override fun getActivityShareSaveFolder(): String {
        // The proxy gets an empty argument array; when isSupported is true its result is cast to
        // String and returned in place of the normal path.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30087)
        if (result.isSupported) {
            return result.result as String
        }
        return StoragePaths.getActivityShareSaveFolder()
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30083).isSupported) {
            return
        }
        // Falls back to the default init declared on IPublishService.
        super<IPublishService>.init()
    }

    override fun startPublishFromShareActivity(context: Context, data: IPublishService.PublishData) {
        if (PatchProxy.proxy(arrayOf(context, data), this, changeQuickRedirect, false, 30079).isSupported) {
            return
        }
        // This is the same map object as data.trackParams, not a copy, so the tag written below
        // reaches the caller's map and the trackParams passed to PublishActivity.launch later.
        val mutableTrackParams = data.trackParams
        // Images win over video: with both present the type is "1"; with neither, no key is
        // written.
        when {
            data.imageList.isNotEmpty() -> mutableTrackParams["activity_content_type"] = "1"
            data.video != null -> mutableTrackParams["activity_content_type"] = "2"
        }
        (context as? Activity)?.let { activity ->
            load(ILoginService::class.java).loginAndExecute(activity, object : HLoginResultAction() {
                // Runs only after login succeeds, and only when context was an Activity; for any
                // other Context nothing is launched.
                override fun onLoginSuccess(activity: Activity) {
                    if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 30077).isSupported) {
                        return
                    }
                    super.onLoginSuccess(activity)
                    val draftModel = DraftStore.getDraft(DraftScene.ACTIVITY_SHARE)
                    val publishSettings = HSettings.communityPublishSettings()
                    // A saved activity-share draft is reused only if it exists and drafts are
                    // enabled in settings; otherwise a fresh post is built from the share data.
                    if (draftModel != null && publishSettings.publishDraftEnable) {
                        // Resume the saved activity-share draft only when it belongs to the same tag
                        val topicId = data.topicId
                        val shareTagId = DraftStore.loadShareTagId()
                        // A null topicId never matches, so shares without a topic always start
                        // fresh instead of resuming.
                        if (topicId != null && topicId == shareTagId) {
                            // Only the entrance changes, marking the post as a resumed draft.
                            val publishData = draftModel.copy(entrance = PublishModel.PublishEntrance.DRAFT)
                            PublishActivity.launch(context, publishData, data.trackParams, DraftScene.ACTIVITY_SHARE)
                            return
                        }
                    }
                    startPublishWithShareContent(context, data)
                }
            })
        }
    }

    /**
     * Builds a new PublishModel from shared activity content and opens PublishActivity under the
     * ACTIVITY_SHARE draft scene.
     */
    private fun startPublishWithShareContent(
        context: Context,
        data: IPublishService.PublishData,
    ) {
        if (PatchProxy.proxy(arrayOf(context, data), this, changeQuickRedirect, false, 30085).isSupported) {
            return
        }
        // Stores the topic (possibly null) so the tag check in startPublishFromShareActivity can
        // match a later share against this draft.
        DraftStore.saveShareTagId(data.topicId)
        // VIDEO only when a video is present and the image list is empty; e.g. two images plus a
        // video gives IMAGE, and no media at all also gives IMAGE.
        val mediaType = data.video?.takeIf { data.imageList.isEmpty() }?.let { PublishModel.PublishMediaType.VIDEO }
            ?: PublishModel.PublishMediaType.IMAGE
        // Exactly one of videoExtra or imageExtra is filled, depending on mediaType; image entries
        // carry only URLs, with an empty tosUriList.
        val publishData = PublishModel(
            type = mediaType,
            entrance = PublishModel.PublishEntrance.ACTIVITY_SHARE,
            title = data.title,
            content = data.content,
            videoExtra = data.video?.takeIf { mediaType == PublishModel.PublishMediaType.VIDEO }?.let {
                PublishModel.VideoExtra(
                    vid = it.vid,
                    videoModel = it.videoModel,
                    videoCoverTosUri = it.posterTosUri
                )
            },
            imageExtra = data.imageList.takeIf { mediaType == PublishModel.PublishMediaType.IMAGE }?.let {
                PublishModel.ImageExtra(
                    tosUriList = arrayListOf(),
                    imageUrlList = it
                )
            },
            tagExtra = data.topicId?.let {
                // A tag is attached only when topicId is non-null; topicName may still be null.
                PublishModel.TagExtra(
                    tagId = it,
                    tagName = data.topicName
                )
            },
            routeParams = emptyMap()
        )

        PublishActivity.launch(context, publishData, data.trackParams, DraftScene.ACTIVITY_SHARE)
    }

    /**
     * Opens PublishActivity with a saved draft when one is usable, otherwise the media selector.
     */
    override fun startPublish(context: Context, routeParams: HashMap<String, String>, trackParams: HashMap<String, Any>, checkDraft: Boolean) {
        // Boolean arguments are passed to the proxy as Byte 1 or 0.
        if (PatchProxy.proxy(arrayOf(context, routeParams, trackParams, (if (checkDraft) 1 else 0).toByte()), this, changeQuickRedirect, false, 30081).isSupported) {
            return
        }

        // 优先获取普通草稿，其次获取活动分享草稿
        var draftModel: PublishModel? = DraftStore.getDraft(DraftScene.NORMAL)
        var draftScene = DraftScene.NORMAL

        // 如果普通草稿不存在，尝试获取活动分享草稿
        if (draftModel == null) {
            // An activity-share draft is used only when it holds no video; a video draft here
            // leaves draftModel null.
            val activityShareDraft = DraftStore.getDraft(DraftScene.ACTIVITY_SHARE)
            if (activityShareDraft != null) {
                // 检查 VIDEO 是否为空
                if (activityShareDraft.videoExtra == null) {
                    // VIDEO 为空，可以使用
                    draftModel = activityShareDraft
                    draftScene = DraftScene.ACTIVITY_SHARE
                } else {
                    // VIDEO 不为空，忽略活动分享草稿，draftModel 保持为 null
                    draftModel = null
                }
            }
        }

        val publishSettings = HSettings.communityPublishSettings()
        // Even an existing draft is skipped when the caller passes checkDraft = false or drafts
        // are disabled in settings.
        val hasValidDraft = draftModel != null && checkDraft && publishSettings.publishDraftEnable

        // The repeated null check lets the compiler smart-cast the var draftModel inside the
        // block.
        if (hasValidDraft && draftModel != null) {
            // A non-numeric tagId such as "abc" parses to null, so no route tag is built and the
            // draft's own tagExtra is kept.
            val tagId = routeParams["tagId"]?.toLongOrNull()
            val tagName = routeParams["tagName"]
            val tagExtra = if (tagId != null && tagName != null) {
                PublishModel.TagExtra(tagId, tagName)
            } else {
                null
            }

            // A video whose non-empty local path no longer exists is dropped; an empty videoUrl is
            // kept as is.
            val videoExtra = draftModel.videoExtra?.let { origin ->
                val shouldPreserve = origin.videoUrl.isNotEmpty()
                if (shouldPreserve && !File(origin.videoUrl).exists()) {
                    null
                } else {
                    origin
                }
            }
            // Image paths are kept only if the file still exists; e.g. [a, b] with b deleted
            // becomes [a], and an empty list is left unchanged.
            val imageExtra = draftModel.imageExtra?.let { origin ->
                if (origin.imageUrlList.isNotEmpty()) {
                    val validUrls = origin.imageUrlList.filter { url ->
                        File(url).exists()
                    }
                    origin.copy(imageUrlList = validUrls)
                } else {
                    origin
                }
            }
            // Route tag overrides the draft tag only when both tagId and tagName were given;
            // routeParams always come from this call.
            val publishModel = draftModel.copy(
                videoExtra = videoExtra,
                imageExtra = imageExtra,
                tagExtra = tagExtra ?: draftModel.tagExtra,
                routeParams = routeParams
            )
            // If pruning missing files left nothing worth resuming, the user goes to media
            // selection instead of an empty editor.
            val isEmptyDraft = DraftStore.isEmptyDraft(publishModel)
            if (isEmptyDraft) {
                MediaSelectorActivity.startWithParams(context, routeParams, trackParams)
            } else {
                PublishActivity.launch(context, publishModel, trackParams, draftScene)
            }
        } else {
            MediaSelectorActivity.startWithParams(context, routeParams, trackParams)
        }
    }

    /**
     * Opens PublishActivity to re-edit an existing video post, with no draft lookup.
     */
    override fun startEditPublishVideo(
        context: Context,
        title: String?,
        content: String?,
        tagId: Long?,
        tagName: String?,
        isHot: Boolean,
        isNew: Boolean,
        vid: String?,
        videoModel: String?,
        posterUrl: String?,
        routeParams: Map<String, String>,
        trackParams: HashMap<String, Any>
    ) {
        if (PatchProxy.proxy(arrayOf(
                context,
                title,
                content,
                tagId,
                tagName,
                (if (isHot) 1 else 0).toByte(),
                (if (isNew) 1 else 0).toByte(),
                vid,
                videoModel,
                posterUrl,
                routeParams,
                trackParams
            ), this, changeQuickRedirect, false, 30084).isSupported) {
            return
        }
        // videoExtra needs both vid and videoModel; a missing poster becomes an empty cover URL,
        // and videoUrl is always empty because there is no local file.
        val publishModel = PublishModel(
            type = PublishModel.PublishMediaType.VIDEO,
            entrance = PublishModel.PublishEntrance.RE_EDIT,
            title = title,
            content = content,
            videoExtra = if (vid != null && videoModel != null) PublishModel.VideoExtra(
                vid = vid,
                videoModel = videoModel,
                videoCoverUrl = posterUrl ?: "",
                videoUrl = ""
            ) else null,
            tagExtra = if (tagId != null && tagName != null) PublishModel.TagExtra(tagId, tagName) else null,
            routeParams = routeParams
        )
        PublishActivity.launch(context, publishModel, trackParams)
    }

    /**
     * Opens PublishActivity to re-edit an existing image post from its URL and tos URI lists.
     */
    override fun startEditPublishImage(
        context: Context,
        title: String?,
        content: String?,
        tagId: Long?,
        tagName: String?,
        isHot: Boolean,
        isNew: Boolean,
        urlList: List<String>,
        tosUriList: List<String>,
        routeParams: Map<String, String>,
        trackParams: HashMap<String, Any>
    ) {
        if (PatchProxy.proxy(arrayOf(context, title, content, tagId, tagName, (if (isHot) 1 else 0).toByte(), (if (isNew) 1 else 0).toByte(), urlList, tosUriList, routeParams, trackParams), this, changeQuickRedirect, false, 30080).isSupported) {
            return
        }
        // ImageExtra takes tosUriList first and urlList second, matching the tosUriList and
        // imageUrlList order used in startPublishWithShareContent.
        val publishModel = PublishModel(
            type = PublishModel.PublishMediaType.IMAGE,
            entrance = PublishModel.PublishEntrance.RE_EDIT,
            title = title,
            content = content,
            imageExtra = PublishModel.ImageExtra(tosUriList, urlList),
            tagExtra = if (tagId != null && tagName != null) PublishModel.TagExtra(tagId, tagName) else null,
            routeParams = routeParams
        )
        PublishActivity.launch(context, publishModel, trackParams)
    }

    override fun startMediaSelector(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 30086).isSupported) {
            return
        }
        // Starts the selector with a default Config and no route or tracking params.
        MediaSelectorActivity.start(context, Config())
    }

    override fun isDraftEmpty(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30082)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Reports empty exactly when DraftStore has no draft.
        return !DraftStore.hasDraft()
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; it starts null and is passed into every
         * PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun mustInitInMainThread(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30088)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Without a proxied value, keeps the interface's default main-thread requirement.
        return super<IPublishService>.mustInitInMainThread()
    }
}
