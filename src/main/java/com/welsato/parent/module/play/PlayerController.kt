/*
 * Drives playback of a list of PlayPackets on the singleton AudioPlayManager, taking PlayControl
 * commands and receiving the manager's AudioPlayListener events. Only one PacketPlayer exists at a
 * time. createPacketPlayer builds it from a copy of the packet at currentIndex, so each replay or
 * jump starts from that packet's first task and leaves the stored playlist unchanged. Navigation
 * commands rebuild the player, stop the manager and start again, while play and resume only start
 * the existing player. Manager events are forwarded to the current player, which steps through its
 * tasks and reports to the shared PlayerListener.
 */
package com.welsato.parent.module.play

import com.welsato.parent.module.play.callback.AudioPlayListener
import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.control.PlayControl

class PlayerController : PlayControl, AudioPlayListener {

    private val logTag = "module-play"
    private var released = false
    private val playerCore: AudioPlayManager = AudioPlayManager.getInstance()
    private val playlist = ArrayList<PlayPacket>()
    private var playListener: PlayerListener? = null

    private var currentPacket: PacketPlayer? = null
    private var currentIndex: Int = 0

    /**
     * startIndex is not range-checked here; if it is at or beyond the list size,
     * createPacketPlayer returns null and play does nothing until the position changes.
     */
    override fun setPlayPackageList(playPacketList: List<PlayPacket>, startIndex: Int) {
        PlayLog.debug(logTag, "Player:" + this + " " + "setPlayPackageList ")
        playlist.clear()
        playlist.addAll(playPacketList)

        this.currentIndex = startIndex
        currentPacket = createPacketPlayer("setPlayPackageList")
    }

    /**
     * Only players built after this call receive the new listener; the existing player keeps the
     * one it was given.
     */
    override fun setDictationPlayListener(playListener: PlayerListener?) {
        PlayLog.debug(logTag, "Player:" + this + " " + "registerPlayListener ")
        this.playListener = playListener;
        playerCore.registerAudioPlayListener(this)
    }

    fun unregisterPlayListener() {
        PlayLog.debug(logTag, "Player:" + this + " " + "unregisterPlayListener ")
        playListener = null
        currentPacket?.setListener(null)
        playerCore.unregisterAudioPlayListener()
    }

    override fun play() {
        PlayLog.debug(logTag, "Player:" + this + " " + "play ")
        executePlay()
    }

    override fun resume() {
        PlayLog.debug(logTag, "Player:" + this + " " + "resume ")
        executePlay()
    }

    override fun replay() {
        PlayLog.debug(logTag, "Player:" + this + " " + "replay ")
        executeReplay()
    }

    /**
     * Out-of-range positions are ignored; a valid one rebuilds the player, stops the manager and
     * starts from the new packet's first task.
     */
    override fun setPlayPosition(position: Int) {

        PlayLog.debug(logTag, "Player:" + this + " " + "playWithPosition ")
        if (position >= 0 && position < playlist.size) {
            currentIndex = position
            currentPacket = createPacketPlayer("playWithPosition")
            playerCore.stop()
            play()
        }
    }

    override fun previous() {

        PlayLog.debug(logTag, "Player:" + this + " " + "prev ")
        if (playlist.isEmpty()) {
            return
        }

        // The bound is checked before the index moves, so at the start the index stays at 0.
        if (currentIndex <= 0) {
            return
        }
        currentIndex--
        currentPacket = createPacketPlayer("pre")
        playerCore.stop()
        play()
    }


    override fun next() {

        PlayLog.debug(logTag, "Player:" + this + " " + "next ")
        if (playlist.isEmpty()) {
            return
        }
        // Likewise the index stays at the last packet at the end.
        if (currentIndex >= playlist.size - 1) {
            return
        }
        currentIndex++
        currentPacket = createPacketPlayer("next")
        playerCore.stop()
        play()
    }

    override fun pause() {
        PlayLog.debug(logTag, "Player:" + this + " " + "pause ")
        if (playlist.isEmpty()) {
            return
        }
        currentPacket?.pause()
    }


    override fun stop() {
        PlayLog.debug(logTag, "Player:" + this + " " + "stop ")
        if (playlist.isEmpty()) {
            return
        }
        currentPacket?.stop()
    }

    /**
     * The playlist is kept, so after this, reset or a navigation call builds a new player from it.
     */
    override fun clear() {
        PlayLog.debug(logTag, "Player:" + this + " " + "release ")
        currentPacket?.release()
        currentPacket = null

        playerCore.stop()
        playerCore.release()
        released = true
    }

    override fun reset() {
        PlayLog.debug(logTag, "Player:" + this + " " + "resetPlayTaskPacket ")
        currentPacket = createPacketPlayer("resetPlayTaskPacket")
    }

    override fun getPlayPosition(): Int {
        return playerCore.duration
    }

    override fun isPlaying(): Boolean {
        return released
    }


    private fun executePlay() {
        PlayLog.debug(logTag, "Player:" + this + " " + "executePlay ")
        currentPacket?.start();
    }

    /**
     * Rebuilding from a fresh copy restarts the packet at its first task and sends onPacketStart
     * again, since that flag belongs to each player.
     */
    private fun executeReplay() {
        PlayLog.debug(logTag, "Player:" + this + " " + "executeReplay ")

        currentPacket = createPacketPlayer("executeReplay")
        executePlay()
    }

    /**
     * The old player is released first, which calls reset() on its remaining tasks. Copies share
     * task objects, so those tasks are reset before the new copy uses them. Setting the source URL
     * here means the manager already points at the first task's URL when start() runs.
     */
    private fun createPacketPlayer(method: String): PacketPlayer? {
        currentPacket?.release()

        if (playlist.size <= currentIndex) {
            return null
        }

        // Example: with three packets and currentIndex 2, packet 2 is copied, and the player
        // reports position 2 in onPacketStart and onPacketComplete.
        val packetPlayer = playlist[currentIndex].copy()
        val packetPlay = PacketPlayer(packetPlayer, playerCore)
        packetPlay.setListener(playListener)
        packetPlay.setPosition(currentIndex);

        // 更新播放的资源
        playerCore.setSourceUrl(packetPlay.packet.currentUrl)

        PlayLog.debug(logTag, "Player:" + this + " " + "newPlayTaskPacket method:" + method + " currentPosition:" + currentIndex + " url:" + packetPlay.packet.currentUrl + " ")
        return packetPlay
    }

    override fun onPrepare() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onPrepare ")
    }

    override fun onPrepared() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onPrepared ")
    }

    override fun onBufferStart() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onBufferStart ")
    }

    override fun onBufferEnd() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onBufferEnd ")
    }

    override fun onProgress(progress: Int) {
    }

    override fun onStartPlaying() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onStartPlay ")
        currentPacket?.onStartPlay()
    }

    override fun onPlayPause() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onPlayPause ")
        currentPacket?.onPausePlaying();
    }

    override fun onPlayStop() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onPlayStop ")
        currentPacket?.onPlayStop()
    }

    /**
     * Unlike onError, a play error leaves the current player and its task position in place.
     */
    override fun onPlayError() {

        PlayLog.debug(logTag, "Player:" + this + " " + "onPlayError ")
        playListener?.onPlayFailed()
    }

    override fun onCompletion() {
        PlayLog.debug(logTag, "Player:" + this + " " + "onCompletion ")
        currentPacket?.onPlayCompletion()
    }

    /**
     * The player is rebuilt at the same index, so the next play starts this packet again from its
     * first task.
     */
    override fun onError(errorMessage: String) {
        PlayLog.debug(logTag, "Player:" + this + " " + "onError ")

        currentPacket = createPacketPlayer("executePlayOnError")
        playListener?.onPlayFailed()
    }

}
