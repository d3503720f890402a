/*
 * Implements IVideoService with empty method bodies. Each method packs its arguments into an array
 * with its own numeric index and hands them to PatchProxy.proxy. When the result reports
 * isSupported the method returns at once; otherwise it falls through to an empty body, so nothing
 * opens.
 */
package com.welsato.parent.module.video.api

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class VideoServiceNoop : IVideoService {
    companion object {
        /**
         * Starts null; every method in this class passes it to PatchProxy.proxy along with its
         * argument array.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun startTeachingVideoUI(activity: Activity, vid: String, questionId: String, videoModel: String, coverImage: String, hasShared: Boolean, isFromDevice: Boolean, isSimilarVideo: Boolean, similarity: Int) {
        // boolean arguments are passed to the patch as bytes
        if (PatchProxy.proxy(arrayOf(activity, vid, questionId, videoModel, coverImage, (if (hasShared) 1 else 0).toByte(), (if (isFromDevice) 1 else 0).toByte(), (if (isSimilarVideo) 1 else 0).toByte(), similarity), this, changeQuickRedirect, false, 25872).isSupported) {
            return
        }
    }

    override fun startVideoChineseWords(activity: Activity, videoModel: String, word: String, wordCardId: String) {
        // The patch receives the arguments in declaration order, so their order must match what a
        // patch expects for index 25870.
        if (PatchProxy.proxy(arrayOf(activity, videoModel, word, wordCardId), this, changeQuickRedirect, false, 25870).isSupported) {
            return
        }
    }

    override fun startVideoUIByVideoModel(activity: Activity, videoModel: String) {
        if (PatchProxy.proxy(arrayOf(activity, videoModel), this, changeQuickRedirect, false, 25871).isSupported) {
            return
        }
    }
}
