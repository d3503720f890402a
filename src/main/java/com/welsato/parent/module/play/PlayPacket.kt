/*
 * Holds a queue of PlayTasks with a cursor, currentTask, which pollNextTask advances by taking the
 * queue head, and maps the current task's URL through a PlayUrlTransformer. The public constructor
 * moves the first task out of the queue and remembers it, so copy() can build a packet that starts
 * again from that first task and takes a new list of the tasks still queued.
 */
package com.welsato.parent.module.play

import com.welsato.parent.module.play.playlist.PlaylistBuilder
import com.welsato.parent.module.play.task.PlayTask
import java.util.LinkedList

class PlayPacket {

    companion object {

        fun newBuilder(): PlaylistBuilder {
            return PlaylistBuilder()
        }
    }


    private var taskQueue = LinkedList<PlayTask>()

    var currentTask: PlayTask? = null
        private set

    // The first task of the packet, used to rebuild a fresh copy
    private var initialTask: PlayTask? = null

    private lateinit var urlConverter: PlayUrlTransformer


    private constructor()

    constructor(tasks: LinkedList<PlayTask>, urlConverter: PlayUrlTransformer) {
        taskQueue = tasks
        pollNextTask()
        this.initialTask = currentTask
        this.urlConverter = urlConverter
    }

    val currentUrl: String
        get() {
            val url = currentTask?.playUrl ?: ""
            return urlConverter.transformUrl(url)
        }

    fun pollNextTask() {
        currentTask = taskQueue.poll()
    }

    // Resets the current task and every task still waiting in the queue
    fun releaseAllTasks() {
        var task = currentTask
        while (task != null) {
            task.reset()
            task = taskQueue.poll()
        }
    }

    fun copy(): PlayPacket {
        val newPacket = PlayPacket()
        // The new list holds the same PlayTask objects, so a task reset through one packet is
        // reset in its copies too.
        newPacket.taskQueue = LinkedList<PlayTask>(taskQueue)
        newPacket.currentTask = initialTask
        newPacket.initialTask = newPacket.currentTask
        newPacket.urlConverter = urlConverter

        return newPacket
    }
}
