/*
 * Implements IVideoService by opening PlayVideoActivity for a video model string, optionally with
 * a ControllerBundle that names a controller class and carries its arguments. The teaching-video
 * and Chinese-word entry points differ only in which class they pass and which keys they fill,
 * while the plain entry passes no bundle. Each method and each bundle builder first gives
 * PatchProxy the chance to take over the call.
 */
package com.welsato.parent.module.video

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.module.legendvideo.model.VideoType
import com.welsato.parent.module.video.api.IVideoService
import com.welsato.parent.module.video.base.ControllerBundle
import com.welsato.parent.module.video.base.PlayVideoActivity
import com.welsato.parent.module.video.chineseword.ChineseWordVideoController
import com.welsato.parent.module.video.teachingvideo.TeachingVideoPresenter

@ClaymoreImpl
class VideoServiceImpl : IVideoService {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun startVideoUIByVideoModel(activity: Activity, videoModel: String) {
        if (PatchProxy.proxy(arrayOf(activity, videoModel), this, changeQuickRedirect, false, 25868).isSupported) return
        // Passes no ControllerBundle, unlike the other two entry points.
        PlayVideoActivity.start(activity, VideoType.VideoModel, videoModel, null)
    }

    override fun startTeachingVideoUI(
        activity: Activity,
        vid: String,
        questionId: String,
        videoModel: String,
        coverImage: String,
        hasShared: Boolean,
        isFromDevice: Boolean,
        isSimilarVideo: Boolean,
        similarity: Int
    ) {
        if (PatchProxy.proxy(arrayOf(activity, vid, questionId, videoModel, coverImage, hasShared, isFromDevice, isSimilarVideo, similarity), this, changeQuickRedirect, false, 25869).isSupported) return
        // The lambda runs with the bundle's argument holder as receiver, so the puts below fill
        // that holder for TeachingVideoPresenter.
        val controllerBundle = ControllerBundle.create(TeachingVideoPresenter::class.java) {
            // Inside the builder, this is the argument holder, so the outer instance is named
            // explicitly as the PatchProxy target; return@create leaves the builder with nothing
            // put.
            if (PatchProxy.proxy(arrayOf(this), this@VideoServiceImpl, changeQuickRedirect, false, 25865).isSupported) return@create
            // vid is stored under cover_vid, separately from videoModel, which goes to
            // PlayVideoActivity directly.
            putString("cover_vid", vid)
            putString("question_id", questionId)
            putString("cover_img", coverImage)
            putBoolean("has_shared", hasShared)
            putBoolean("is_from_device", isFromDevice)
            putBoolean("is_similar_video", isSimilarVideo)
            putInt("similarity", similarity)
        }
        // Uses the same VideoType as the plain entry; only the attached bundle differs.
        PlayVideoActivity.start(activity, VideoType.VideoModel, videoModel, controllerBundle)
    }

    override fun startVideoChineseWords(
        activity: Activity,
        videoModel: String,
        word: String,
        wordCardId: String
    ) {
        if (PatchProxy.proxy(arrayOf(activity, videoModel, word, wordCardId), this, changeQuickRedirect, false, 25867).isSupported) return
        // Follows the same pattern with ChineseWordVideoController, passing just the word and its
        // card id.
        val controllerBundle = ControllerBundle.create(ChineseWordVideoController::class.java) {
            if (PatchProxy.proxy(arrayOf(this), this@VideoServiceImpl, changeQuickRedirect, false, 25866).isSupported) return@create
            putString("word", word)
            putString("word_card_id", wordCardId)
        }
        PlayVideoActivity.start(activity, VideoType.VideoModel, videoModel, controllerBundle)
    }
}
