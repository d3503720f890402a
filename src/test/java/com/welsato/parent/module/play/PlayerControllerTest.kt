/*
 * Checks the order of listener calls from a player that the registry hands out by key, playing a
 * two-URL playlist built by MultiPlaylistBuilder. Each listener method appends a tag to a list, so
 * the assertions compare the exact call sequence.
 */
package com.welsato.parent.module.play

import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {

    /** The player that dictation, tap-read and Chinese words share: each packet's start, the engine's start, a pause and the move to the next packet reach the listener. */
    @Test
    fun playsPacketsInTurnAndTellsTheListener() {
        val events = ArrayList<String>()
        val player = PlayerRegistry.getPlayer("player_test")
        player.setDictationPlayListener(object : PlayerListener {
            override fun onPacketStart(position: Int) { events.add("start $position") }
            // onLoading is logged as "resume" plus its flag, and after each packet start it
            // arrives with true.
            override fun onLoading(loading: Boolean) { events.add("resume $loading") }
            override fun onPacketPause() { events.add("pause") }
            override fun onPacketStop() { events.add("stop") }
            override fun onPlayFailed() { events.add("error") }
            override fun onPacketComplete(position: Int) { events.add("complete $position") }
        })
        player.setPlayPackageList(
            MultiPlaylistBuilder.FACTORY.create().setUrls(listOf("https://h.example/a.mp3", "https://h.example/b.mp3")).build()
        )

        player.play()
        assertEquals(listOf("start 0", "resume true"), events)
        // pause logs only "pause". next then starts packet 1 without any stop or complete being
        // logged for packet 0.
        player.pause()
        player.next()
        assertEquals(listOf("start 0", "resume true", "pause", "start 1", "resume true"), events)
    }
}
