/*
 * Turns label items into playback packets: each item becomes one group of audio URLs, one per
 * paragraph sentence, passed to a MultiPlaylistBuilder with fixed repeat and id settings.
 */
package com.welsato.parent.module.tapread.item.paragraph

import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.IRawItem
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.welsato.parent.module.play.PlayPacket

class ParagraphAudioPlanner {
    /**
     * Makes one group per page item, in page order, so items that are not paragraphs still give a
     * group, an empty one.
     */
    fun buildPagePlan(data: LabelPageData): List<PlayPacket> {
        return MultiPlaylistBuilder.FACTORY.create()
            .setUrlGroups(data.labelItems.map {
                collectAudioUrls(it.rawItem)
            })
            .setRepeatCount(1)
            .setItemId(500L)
            .setTrailingId(1200L)
            .build()
    }

    fun buildItemPlan(item: AbsLabelItem): List<PlayPacket> {
        val rawItem = item.rawItem
        return MultiPlaylistBuilder.FACTORY.create()
            .setUrlGroups(listOf(collectAudioUrls(rawItem)))
            .setRepeatCount(1)
            .setItemId(500L)
            .setTrailingId(1200L)
            .build()
    }

    private fun collectAudioUrls(item: IRawItem): List<String> {
        return when (item) {
            is ParagraphRawItem -> {
                item.paragraph.sentences.map {
                    // Takes the first URL only; a sentence without one still gets an entry, so
                    // positions in the group match sentences.
                    it.audio.urlList.firstOrNull() ?: ""
                }
            }
            else -> {
                listOf()
            }
        }
    }
}
