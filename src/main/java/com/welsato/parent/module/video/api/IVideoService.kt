/*
 * Declares the calls other modules use to open video pages from an Activity: a teaching video with
 * question, cover and sharing details, a video from a video model string, or a word-card video.
 */
package com.welsato.parent.module.video.api

import android.app.Activity

interface IVideoService {

    /**
     * @param activity  activity上下文
     */
    fun startTeachingVideoUI(activity: Activity, vid: String, questionId: String, videoModel: String, coverImage: String,
                             hasShared: Boolean, isFromDevice: Boolean, isSimilarVideo: Boolean, similarity: Int)


    fun startVideoUIByVideoModel(activity: Activity, videoModel: String)

    fun startVideoChineseWords(activity: Activity, videoModel: String, word: String, wordCardId: String)
}
