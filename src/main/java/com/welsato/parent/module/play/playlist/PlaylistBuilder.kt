/*
 * Collects play tasks into three lists (leading, main and trailing) and joins them into a
 * PlayPacket along with a URL transformer. Ids become DelayedPlayTask entries and URLs become
 * SimpleAudioTask entries, while ids of zero or below are dropped without notice.
 */
package com.welsato.parent.module.play.playlist

import com.welsato.parent.module.play.DefaultPlayUrlTransformer
import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.PlayUrlTransformer
import com.welsato.parent.module.play.task.DelayedPlayTask
import com.welsato.parent.module.play.task.PlayTask
import com.welsato.parent.module.play.task.SimpleAudioTask
import java.util.LinkedList

class PlaylistBuilder {
    private val tasks = ArrayList<PlayTask>()
    private val leadingTasks = ArrayList<PlayTask>()
    private val trailingTasks = ArrayList<PlayTask>()
    private var urlConverter: PlayUrlTransformer = DefaultPlayUrlTransformer()

    fun addLeadingId(id: Long): PlaylistBuilder {
        if (id <= 0L) return this
        leadingTasks.add(DelayedPlayTask(id))
        return this
    }

    fun addTrailingId(id: Long): PlaylistBuilder {
        if (id <= 0L) return this
        trailingTasks.add(DelayedPlayTask(id))
        return this
    }

    fun addId(id: Long): PlaylistBuilder {
        if (id <= 0L) return this
        tasks.add(DelayedPlayTask(id))
        return this
    }

    fun addUrl(playUrl: String): PlaylistBuilder {
        tasks.add(SimpleAudioTask(playUrl))
        return this
    }

    fun size(): Int = tasks.size

    /**
     * Only the main list is affected here, as with addId, addUrl and size, so trimming by callers
     * never removes leading or trailing tasks.
     */
    fun removeLast(): PlaylistBuilder {
        if (size() > 0) {
            tasks.removeAt(size() - 1)
        }
        return this
    }

    fun setUrlConverter(urlConverter: PlayUrlTransformer): PlaylistBuilder {
        this.urlConverter = urlConverter
        return this
    }

    fun build(): PlayPacket {
        // Order: leading tasks, main tasks, trailing tasks
        val finalTasks = LinkedList<PlayTask>()
        // A fresh list is made on each call, so build can run again after more tasks are added;
        // the task objects themselves stay shared with the builder.
        finalTasks.addAll(leadingTasks)
        finalTasks.addAll(tasks)
        finalTasks.addAll(trailingTasks)
        return PlayPacket(finalTasks, urlConverter)
    }
}
