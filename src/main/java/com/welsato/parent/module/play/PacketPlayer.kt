/*
 * Plays one PlayPacket's tasks in sequence on the shared AudioPlayManager and reports packet-level
 * events to a PlayerListener. start() plays the current task. Each task then reports back through
 * TaskCallback, or the manager's completion is forwarded into onPlayCompletion. Either path polls
 * the next task, points the manager at its URL and plays it, until the queue runs dry and
 * onPacketComplete fires with the packet's playlist position. The isStop and pausePressed flags
 * decide whether a completion moves on, and isStarted makes the player ignore completions that
 * arrive before playback began.
 */
package com.welsato.parent.module.play

import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.callback.TaskCallback

class PacketPlayer(val packet: PlayPacket, private val audioPlayManager: AudioPlayManager) : TaskCallback {

    private val logTag = "module-play"

    private var playListener: PlayerListener? = null
    private var position = 0

    private var pausePressed = false
    private var isStop = false
    private var isStarted = false
    private var startNotified = false


    fun setListener(listener: PlayerListener?) {
        this.playListener = listener
    }


    fun setPosition(position: Int) {
        this.position = position
    }


    fun start() {
        isStop = false
        pausePressed = false
        // onPacketStart is sent once per player instance; resuming after a pause calls start()
        // again but skips the notification.
        if (!startNotified) {
            startNotified = true
            playListener?.onPacketStart(position)
            PlayLog.debug(logTag, "PacketPlay onPacketPlayStart callback")
        }

        playCurrentTask()
        PlayLog.debug(logTag, "PacketPlay executePacketStart")
    }


    fun onStartPlay() {
        isStarted = true
        playListener?.onLoading(true)
        isStop = false
        PlayLog.debug(logTag, "PacketPlay onStartPlay isStop:" + isStop + " playUrl:" + packet.currentUrl)
    }


    fun onPausePlaying() {

        PlayLog.debug(logTag, "PacketPlay onPlayPause playUrl:" + packet.currentUrl)
    }

    fun onPlayStop() {
        isStop = true
        PlayLog.debug(logTag, "PacketPlay onPlayStop isStop:" + isStop + " playUrl:" + packet.currentUrl)

    }


    fun onPlayCompletion() {
        PlayLog.debug(logTag, "PacketPlay onPlayCompletion isStop:" + isStop + " isPressPause:" + pausePressed + "  playUrl:" + packet.currentUrl)
        // A completion before playback has started is ignored
        if (!isStarted) {
            PlayLog.error(logTag, "PacketPlay onPlayCompletion " + isStarted)
            return
        }

        packet.pollNextTask()
        // The queue has already advanced at this point whatever the flags are. Only stop() sets
        // both flags, so a completion after pause() alone still plays the next task.
        if (!isStop || !pausePressed) {
            if (packet.currentTask == null) {
                handleCompletion()
            } else {
                audioPlayManager.setSourceUrl(packet.currentUrl)
                playCurrentTask()
                PlayLog.debug(logTag, "PacketPlay onPlayCompletion and play")
            }
        }
    }

    override fun onTaskStart() {

        playListener?.onLoading(false)

        PlayLog.debug(logTag, "PacketPlay onTaskStart ")
    }


    /**
     * This is the same advance-or-complete step as onPlayCompletion, but it has no isStarted check
     * and no stop or pause check.
     */
    override fun onTaskFinish() {
        packet.pollNextTask()
        PlayLog.debug(logTag, "PacketPlay onTaskEnd ")
        if (packet.currentTask == null) {
            handleCompletion()
        } else {
            audioPlayManager.setSourceUrl(packet.currentUrl)
            playCurrentTask()
            PlayLog.debug(logTag, "PacketPlay onTaskEnd and play ")
        }

    }

    private fun handleCompletion() {
        PlayLog.debug(logTag, "PacketPlay onPacketPlayCompletion ")

        playListener?.onPacketComplete(position)

        if (playListener == null) {

            PlayLog.error(logTag, "PacketPlay onPacketPlayCompletion packetPlayListener is null")
        }
    }


    /**
     * When no task is left, completion is reported here and nothing starts; otherwise the task
     * drives the manager and calls back into this object.
     */
    fun playCurrentTask() {
        isStop = false
        val task = packet.currentTask
        if (task == null) {
            handleCompletion()
            PlayLog.error(logTag, "PacketPlay play currentTask is null")
        }

        task?.start(audioPlayManager, this)
    }


    fun pause() {
        pausePressed = true
        playListener?.onPacketPause()

        val task = packet.currentTask
        if (task == null) {
            PlayLog.error(logTag, "PacketPlay pause currentTask is null")
        }

        task?.pause(audioPlayManager, this)
    }


    fun stop() {
        isStop = true
        pausePressed = true
        playListener?.onPacketStop()

        val task = packet.currentTask
        if (task == null) {
            PlayLog.error(logTag, "PacketPlay stop currentTask is null")
        }

        task?.stop(audioPlayManager, this)
    }

    /**
     * After this, the packet's remaining tasks have had reset() called and later callbacks on this
     * player reach no listener.
     */
    fun release() {
        packet.releaseAllTasks()
        playListener = null
    }

}
