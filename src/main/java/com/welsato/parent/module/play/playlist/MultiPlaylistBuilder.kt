/*
 * Turns a list of URL groups into one PlayPacket per group and hands the assembly of each packet
 * to PlaylistBuilder. Callers get an instance from create(), chain setters for the groups, the
 * repeat count, optional leading, trailing and between-item task ids, and a URL transformer, then
 * call build(). Each numeric setter ignores values of zero or below, so the earlier value (1
 * repeat, no ids) stays in place.
 */
package com.welsato.parent.module.play.playlist

import com.welsato.parent.module.play.DefaultPlayUrlTransformer
import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.PlayUrlTransformer

class MultiPlaylistBuilder private constructor() {
    companion object FACTORY {
        fun create(): MultiPlaylistBuilder {
            return MultiPlaylistBuilder()
        }
    }

    private val urlGroups = ArrayList<List<String>>()

    private var repeatCount = 1

    private var leadingId: Long = 0 // 开头提示音

    private var trailingId: Long = 0 // 结束提示音

    private var itemId: Long = 0 // 间隔提示音

    private var urlConverter: PlayUrlTransformer = DefaultPlayUrlTransformer()

    fun setUrls(urls: List<String>): MultiPlaylistBuilder {
        // Each URL becomes its own single-item group, so build() yields one packet per URL.
        setUrlGroups(urls.map { arrayListOf(it) })
        return this
    }

    fun setUrlGroups(urlGroups: List<List<String>>): MultiPlaylistBuilder {
        // This replaces the groups rather than appending to them; the inner lists are stored as
        // given.
        this.urlGroups.clear()
        this.urlGroups.addAll(urlGroups)
        return this
    }

    fun setRepeatCount(repeatCount: Int): MultiPlaylistBuilder {
        if (repeatCount > 0) {
            this.repeatCount = repeatCount
        }
        return this
    }

    fun setLeadingId(leadingId: Long): MultiPlaylistBuilder {
        if (leadingId > 0) {
            this.leadingId = leadingId
        }
        return this
    }

    fun setTrailingId(trailingId: Long): MultiPlaylistBuilder {
        if (trailingId > 0) {
            this.trailingId = trailingId
        }
        return this
    }

    fun setItemId(itemId: Long): MultiPlaylistBuilder {
        if (itemId > 0) {
            this.itemId = itemId
        }
        return this
    }

    fun setUrlConverter(urlConverter: PlayUrlTransformer): MultiPlaylistBuilder {
        this.urlConverter = urlConverter
        return this
    }

    fun build(): List<PlayPacket> {
        val playlists = ArrayList<PlayPacket>()
        for (urls in urlGroups) {
            val builder = PlayPacket.newBuilder()
            builder.addLeadingId(leadingId)
            for (i in 1..repeatCount) {
                for (url in urls) {
                    // Example: urls [a, b], repeatCount 2 and itemId 5 give a,5,b,5,a,5,b,5, where
                    // 5 stands for the delayed task for that id; removeLast then leaves
                    // a,5,b,5,a,5,b.
                    builder.addUrl(url).addId(itemId)
                }
            }
            // Drop the interval task after the last url
            if (itemId > 0) {
                // This is guarded because addId skips an id of 0, so without an interval id the
                // last entry is a URL that must stay; for an empty group the builder holds nothing
                // and removeLast does nothing.
                builder.removeLast()
            }
            builder.addTrailingId(trailingId)
            builder.setUrlConverter(urlConverter)
            playlists.add(builder.build())
        }
        return playlists
    }

}
