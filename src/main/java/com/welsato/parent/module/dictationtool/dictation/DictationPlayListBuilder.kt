/*
 * Turns the words of a dictation into a playlist. It picks one audio URL per word from the play
 * setting, then passes the URLs with the repeat count, interval and wait settings and a local URL
 * resolver to MultiPlaylistBuilder.
 */
package com.welsato.parent.module.dictationtool.dictation

import com.welsato.parent.module.dictationtool.play.PlayMode
import com.welsato.parent.module.dictationtool.play.PlaySetting
import com.welsato.parent.module.dictationtool.play.PlayUrlModel
import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder

class DictationPlayListBuilder {

    // 构建播放列表
    fun buildPlayList(playUrlModels: List<PlayUrlModel>, playSetting: PlaySetting): List<PlayPacket> {
        val audioUrls = ArrayList<String>()

        // 根据播放模式选择音频URL
        playUrlModels.forEach { word ->
            when {
                // forceDefaultPlayMode overrides the chosen mode; otherwise the mode picks
                // English, Chinese or combined audio, and any other mode falls back to defaultUrl.
                // The list keeps word order, with exactly one URL per word.
                playSetting.forceDefaultPlayMode -> audioUrls.add(word.defaultUrl)
                else -> {
                    when (playSetting.playMode) {//播放模式：英文、中文、英中
                        PlayMode.EN -> audioUrls.add(word.enUrl)
                        PlayMode.ZH -> audioUrls.add(word.zhUrl)
                        PlayMode.EN_ZH -> audioUrls.add(word.enZhUrl)
                        else -> audioUrls.add(word.defaultUrl)
                    }
                }
            }
        }

        // 构建播放列表
        return MultiPlaylistBuilder.FACTORY
            .create()
            .setUrls(audioUrls)
            .setRepeatCount(playSetting.repeatCount)
            .setLeadingId(300L)
            .setItemId(playSetting.playInterval)
            .setTrailingId(playSetting.playWaitInterval)
            .setUrlConverter(LocalPlayUrlResolver())
            .build()
    }
}
