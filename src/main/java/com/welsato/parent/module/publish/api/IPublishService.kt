/*
 * Declares the publish module's service contract. Callers can open the image or video edit pages,
 * go to the publish page, start publishing from a share page, or open the media picker. They can
 * also ask whether the draft box is empty and get the snapshot folder for activity shares. The
 * payload for the share path is bundled in PublishData, which can hold a PublishVideo. Each data
 * class keeps its own changeQuickRedirect field in a companion object.
 */
package com.welsato.parent.module.publish.api

import android.content.Context

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.service.PluginService

/**
 * Extends PluginService, so any implementation also inherits that interface's init and main-thread
 * members.
 */
interface IPublishService : PluginService {
    /**
     * Each field has a default, so callers can pass only what they have by name. video stays null
     * and imageList stays empty unless they are given, and each instance gets its own new
     * trackParams map.
     */
    data class PublishData(
        val title: String = "",
        val content: String = "",
        val topicId: Long? = null,
        val topicName: String = "",
        val imageList: List<String> = listOf(),
        val video: PublishVideo? = null,
        val trackParams: HashMap<String, Any> = HashMap()
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Video part of a PublishData; all three strings default to empty when they are not supplied.
     */
    data class PublishVideo(
        val vid: String = "",
        val posterTosUri: String = "",
        val videoModel: String = ""
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // 图文编辑页
    fun startEditPublishImage(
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
    )

    // 视频编辑页
    fun startEditPublishVideo(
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
    )

    // 从分享页直接跳到图文/视频编辑页
    fun startPublishFromShareActivity(
        context: Context,
        data: PublishData
    )

    // 跳转到发布页
    fun startPublish(
        context: Context,
        routeParams: HashMap<String, String>,
        trackParams: HashMap<String, Any>,
        checkDraft: Boolean
    )

    // 草稿箱是否为空
    fun isDraftEmpty(): Boolean

    // 跳转到多媒体 picker 页面
    fun startMediaSelector(context: Context)

    // 获取活动分享对应快照所在目录
    fun getActivityShareSaveFolder(): String
}
