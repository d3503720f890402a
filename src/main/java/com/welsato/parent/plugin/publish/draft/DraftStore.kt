/*
 * Keeps one publish draft per DraftScene, as Gson JSON under the scene's name in the publish_draft
 * store, plus one share tag id under its own key. store makes a new KevaSharedPreference on every
 * access.
 */
package com.welsato.parent.plugin.publish.draft

import com.google.gson.Gson
import com.welsato.common.store.KevaSharedPreference
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel

/**
 * 发帖草稿：每个场景一份，以 JSON 存在本地键值存储里；活动分享另记开始时的话题 id
 */
object DraftStore {

    private const val STORE_NAME = "publish_draft"

    private const val KEY_SHARE_TAG_ID = "share_tag_id"

    private val gson = Gson()

    private val store: KevaSharedPreference
        get() = KevaSharedPreference(STORE_NAME)

    fun save(scene: DraftScene, model: PublishModel) {
        store.edit().putString(scene.name, gson.toJson(model)).apply()
    }

    fun getDraft(scene: DraftScene): PublishModel? {
        val json = store.getString(scene.name, null) ?: return null
        // Stored JSON that Gson cannot read counts as no draft rather than an error.
        return runCatching { gson.fromJson(json, PublishModel::class.java) }.getOrNull()
    }

    fun find(scene: DraftScene): PublishModel? = getDraft(scene)

    fun clear(scene: DraftScene) {
        store.edit().remove(scene.name).apply()
    }

    /**
     * Decodes each scene's draft until one is found; a draft that fails to decode does not count.
     */
    fun hasDraft(): Boolean = DraftScene.values().any { getDraft(it) != null }

    /** 没有标题、正文、图片、视频和话题的草稿是空草稿 */
    fun isEmptyDraft(model: PublishModel): Boolean {
        // A missing videoExtra counts as no video, as does one whose videoUrl and vid are both
        // blank. ?: binds tighter than &&, so the true default applies only to the video check.
        return model.title.isNullOrBlank() && model.content.isNullOrBlank() &&
            model.imageExtra?.imageUrlList.isNullOrEmpty() &&
            model.videoExtra?.let { it.videoUrl.isBlank() && it.vid.isBlank() } ?: true &&
            model.tagExtra == null
    }

    fun saveShareTagId(tagId: Long?) {
        // null removes the key, so loadShareTagId returns null again.
        if (tagId == null) {
            store.edit().remove(KEY_SHARE_TAG_ID).apply()
        } else {
            store.edit().putLong(KEY_SHARE_TAG_ID, tagId).apply()
        }
    }

    /**
     * contains is checked first because getLong's 0 default cannot tell a missing id from a stored
     * 0.
     */
    fun loadShareTagId(): Long? = if (store.contains(KEY_SHARE_TAG_ID)) store.getLong(KEY_SHARE_TAG_ID, 0L) else null
}
