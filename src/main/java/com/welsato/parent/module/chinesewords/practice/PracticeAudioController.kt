/*
 * Turns string play events into clips read from ChineseWordPaths.dir. Each feedback event draws a
 * random clip from one of five groups, never the one last drawn for that group, and groups a to c
 * also ask the hosting practice activity to animate. The background loop has its own player, and a
 * flag follows its play, pause and resume calls. stopAll clears the background and feedback
 * players but leaves the loading-page player alone.
 */
package com.welsato.parent.module.chinesewords.practice

import android.app.Activity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.ChineseWordPaths
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.welsato.parent.module.resource.api.IResourceService
import java.io.File

/**
 * Plays practice sounds from files in ChineseWordPaths.dir. Feedback and countdown
 * clips share practice_audio_player, while the background and loading-page sounds each use their
 * own key.
 */
class PracticeAudioController(private val activity: Activity) {

    /**
     * Holds the most recent random draw, which playRandomFeedback reuses to pick the file and to
     * name the animation.
     */
    private var currentIndex: Int = 0
    private val feedbackAudios = listOf(
            listOf("chineseWordFeedbackA1.mp3", "chineseWordFeedbackA2.mp3", "chineseWordFeedbackA3.mp3"),
            listOf("chineseWordFeedbackB1.mp3", "chineseWordFeedbackB2.mp3", "chineseWordFeedbackB3.mp3"),
            listOf("chineseWordFeedbackC1.mp3", "chineseWordFeedbackC2.mp3", "chineseWordFeedbackC3.mp3"),
            listOf("chineseWordFeedbackD1.mp3", "chineseWordFeedbackD2.mp3", "chineseWordFeedbackD3.mp3"),
            listOf("chineseWordFeedbackD3.mp3", "chineseWordFeedbackD4.mp3")
    )
    /**
     * Has one slot per group in feedbackAudios, kept at the same index. The value -1 matches no
     * real index, so the first draw in a group is never redrawn.
     */
    private var previousIndices: ArrayList<Int> = arrayListOf(-1, -1, -1, -1, -1)
    private var backgroundPlaying: Boolean = false

    fun copyAudioToSdCard() {
        load(IResourceService::class.java).copyChineseWordAudio2SDCard()
    }

    fun handlePlayEvent(type: String) {
        // Types not listed here are ignored without error. The number passed with each group must
        // match its position in feedbackAudios so that it reads and writes its own previousIndices
        // slot.
        when (type) {
            "play_feedback_a" -> {
                playRandomFeedback(feedbackAudios[0], 0, true)
            }
            "play_feedback_b" -> {
                playRandomFeedback(feedbackAudios[1], 1, true)
            }
            "play_feedback_c" -> {
                playRandomFeedback(feedbackAudios[2], 2, true)
            }
            "play_feedback_d" -> {
                playRandomFeedback(feedbackAudios[3], 3, false)
            }
            "play_feedback_e" -> {
                playRandomFeedback(feedbackAudios[4], 4, false)
            }
            "play_remind_count_down" -> {
                playAudio("chineseWordRemindCountDown.mp3")
            }
            "play_loading_page_start" -> {
                playLoadingPageStart()
            }
            "play_background" -> {
                playBackground()
            }
        }
    }

    private fun playRandomFeedback(list: List<String>, i: Int, playAnimation: Boolean) {
        // pick a random clip that differs from the one last played for this group
        do {
            // Each group needs at least two clips, otherwise this loop cannot end once the single
            // index is stored. For example, if group B last played index 2, draws go on until they
            // give 0 or 1.
            currentIndex = list.indices.random()
        } while (currentIndex == previousIndices[i])
        previousIndices[i] = currentIndex
        playAudio(list[currentIndex])
        if (playAnimation) {
            // With as?, a host that is not ChineseWordsPracticeActivity gives null, so the clip
            // still plays but there is no animation.
            val practiceActivity = (activity as? ChineseWordsPracticeActivity)
            practiceActivity?.playAnimation(list[currentIndex])
        }
    }

    fun isBackgroundPlaying(): Boolean {
        return backgroundPlaying
    }

    private fun playBackground() {
        val path = ChineseWordPaths.dir + File.separator + "chineseWordBackground.mp3"
        val player = PlayerRegistry.getPlayer("practice_bg_player")
        // Stopping first means a repeated play_background event starts the loop again from the
        // start.
        player.stop()
        // Every callback here is empty, so player events never change backgroundPlaying.
        player.setDictationPlayListener(object : PlayerListener {
            override fun onPacketPause() {
            }

            override fun onPlayFailed() {
            }

            override fun onPacketComplete(position: Int) {
            }

            override fun onLoading(loading: Boolean) {
            }

            override fun onPacketStart(position: Int) {
            }

            override fun onPacketStop() {
            }
        })
        // The one-file playlist repeats 100 times, so the music can run for the whole session.
        player.setPlayPackageList(MultiPlaylistBuilder.FACTORY.create().setUrls(listOf(path)).setRepeatCount(100).build())
        player.play()
        // The flag is set straight after play() and does not wait for any confirmation from the
        // player.
        backgroundPlaying = true
    }

    fun pauseBackground() {
        PlayerRegistry.getPlayer("practice_bg_player").pause()
        backgroundPlaying = false
    }

    fun resumeBackground() {
        PlayerRegistry.getPlayer("practice_bg_player").resume()
        backgroundPlaying = true
    }

    private fun playLoadingPageStart() {
        val path = ChineseWordPaths.dir + File.separator + "chineseWordLoadingPageStart.mp3"
        // This player is not stopped before it gets a new playlist, and stopAll does not clear it.
        val player = PlayerRegistry.getPlayer("practice_start_player")
        player.setPlayPackageList(MultiPlaylistBuilder.FACTORY.create().setUrls(listOf(path)).build())
        player.play()
    }

    fun playAudio(audio: String) {
        val path = ChineseWordPaths.dir + File.separator + audio
        // Feedback and countdown clips share this key, so each call sets a new one-item playlist
        // on the same player.
        val player = PlayerRegistry.getPlayer("practice_audio_player")
        player.setPlayPackageList(MultiPlaylistBuilder.FACTORY.create().setUrls(listOf(path)).build())
        player.play()
    }

    fun stopAll() {
        PlayerRegistry.getPlayer("practice_bg_player").clear()
        PlayerRegistry.getPlayer("practice_audio_player").clear()
    }

    companion object
}
