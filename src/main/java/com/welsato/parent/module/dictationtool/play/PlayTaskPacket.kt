/*
 * Plays one url as a queue of steps: short delays, player starts and a final wait. One step is
 * current at a time. The end callbacks onPlayCompletion and onPlayIntervalTaskEnd poll the next
 * step and start it, while onPlayWaitIntervalTaskEnd finishes the packet through the service
 * callback's onPlayEnd. buildTaskQueue must run first because it sets the first current step. The
 * isStop and isPressPause flags decide whether the chain continues, and drainTasks halts every
 * step.
 */
package com.welsato.parent.module.dictationtool.play

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.dictationtool.play.schedule.DelayedPlayScheduler
import com.welsato.parent.module.dictationtool.play.schedule.PlayControlStrategy
import com.welsato.parent.module.dictationtool.play.schedule.PlayStrategy
import com.welsato.parent.module.dictationtool.play.schedule.WaitingPlayScheduler
import java.util.LinkedList

class PlayTaskPacket(
    private val audioPlayService: AudioPlayService,
    val audioPlayManager: AudioPlayManager,
    val playUrl: String = ""
) {
    private val logTag = "player"
    /**
     * Steps waiting after currentTask, in play order.
     */
    val taskQueue = LinkedList<PlayStrategy>()
    var isPressPause = false
    /**
     * Set by onPlayStop and cleared when playback or a step starts; together with isPressPause it
     * decides whether onPlayCompletion holds.
     */
    var isStop = false
    var currentTask: PlayStrategy? = null

    /**
     * 单词音频块 循环播放模式 ，播放顺序为 延时策略（延时300毫秒）->播放策略->延时策略（延时{播放间隔}毫秒，最后一次播放后没有）...->等待策略
     *
     * @param repeatCount 播放次数
     * @param playInterval 播放间隔ms
     * @param playWaitInterval 等待策略的间隔ms
     */
    fun buildTaskQueue(repeatCount: Int, playInterval: Long, playWaitInterval: Long) {

        // Appends to any steps already queued. Example: repeatCount 2, playInterval 2500 and
        // playWaitInterval 5000 give delay 300, play, delay 2500, delay 300, play, wait 5000;
        // repeatCount 0 gives only the wait.
        for (i in 0 until repeatCount) {
            taskQueue.offer(DelayedPlayScheduler(300))
            val task = PlayControlStrategy()
            taskQueue.offer(task)
            if (i != repeatCount - 1) {
                taskQueue.offer(DelayedPlayScheduler(playInterval))
            }
        }
        taskQueue.offer(WaitingPlayScheduler(playWaitInterval))

        // The first step becomes current and leaves the queue; building does not start it.
        this.currentTask = taskQueue.poll()

    }

    fun onStartPlay() {
        audioPlayService.playCallback?.onPlayStart()
        isStop = false
        HLogger.tag(logTag).i {
            "PlayTaskPacket onStartPlay isStop:$isStop playUrl:$playUrl"
        }
    }


    fun onPlayPause() {
        HLogger.tag(logTag).i {
            "PlayTaskPacket onPlayPause playUrl:$playUrl"
        }
    }

    fun onPlayStop() {
        isStop = true
        HLogger.tag(logTag).i {
            "PlayTaskPacket onPlayStop isStop:$isStop playUrl:$playUrl"
        }
    }


    fun onPlayCompletion() {
        // The player source is reset to this packet's url before the next step, so a later play
        // step plays it again.
        audioPlayManager.setSource(playUrl)
        this.currentTask = taskQueue.poll()
        HLogger.tag(logTag).i {
            "PlayTaskPacket onPlayCompletion isStop:$isStop isPressPause:$isPressPause " +
                    "taskQueueSize:${taskQueue.size} playUrl:$playUrl"
        }
        // Holds only when stopped and pause was pressed; the next step has still been made
        // current.
        if (isStop && isPressPause) {
            return
        } else {
            playCurrentTask()
        }
    }

    fun onPlayIntervalTaskEnd() {
        this.currentTask = taskQueue.poll()
        HLogger.tag(logTag).i {
            "PlayTaskPacket onPlayIntervalTaskEnd currentTask:$currentTask"
        }
        playCurrentTask()
    }


    fun onPlayWaitIntervalTaskEnd() {
        HLogger.tag(logTag).i { "PlayTaskPacket onPlayWaitIntervalTaskEnd " }
        executeTask()
    }


    private fun executeTask() {
        audioPlayService.playCallback?.onPlayEnd()
        // A missing callback is only logged.
        if (audioPlayService.playCallback == null) {
            HLogger.tag(logTag).e {
                "PlayTaskPacket executePacketEnd dictationPlayListener is null"
            }
        }
        HLogger.tag(logTag).i { "PlayTaskPacket executePacketEnd " }
    }


    private fun playCurrentTask() {
        isStop = false
        if (currentTask == null) {
            HLogger.tag(logTag).e {
                "PlayTaskPacket play currentTask is null"
            }
        }
        // Play steps drive the player directly; delay and wait steps receive this packet and also
        // report a start to the callback.
        currentTask?.let { task ->
            HLogger.tag(logTag).i {
                "PlayTaskPacket play $task"
            }
            if (task is PlayControlStrategy) {
                task.startPlayWith(audioPlayManager)
            }
            if (task is DelayedPlayScheduler) {
                task.play(this)
                audioPlayService.playCallback?.onPlayStart()
            }
            if (task is WaitingPlayScheduler) {
                task.play(this)
                audioPlayService.playCallback?.onPlayStart()
            }
        }
    }


    /**
     * Stops the current step, then each queued step, leaving the queue empty; currentTask still
     * refers to the step it held.
     */
    fun drainTasks() {
        var task = currentTask
        while (task != null) {
            if (task is PlayControlStrategy) {
                task.stopPlayWith(audioPlayManager)
            }
            if (task is DelayedPlayScheduler) {
                task.cancel()
            }
            if (task is WaitingPlayScheduler) {
                task.cancel()
            }
            task = taskQueue.poll()
        }
    }
}
