/*
 * Drives a MiniGameContainerActivity under Robolectric to check two things: volume-key handling
 * with its on-screen panel, and the festival float entrance that settings show only within a time
 * window. Each screen first registers an app context for the schema under a launch id. The
 * activity is then built with an intent that carries the same schema and launch id. Settings are
 * written straight into the preferences file the runtime reads, and they are reset to an empty
 * object after every test so one test's config does not reach the next.
 */
package com.tt.miniapp.game

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.business.social.center.festival.LuckyBagFloatLayout
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapphost.MiniGameContainerActivity
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The game's screen as the game module's proxy runs it: the volume keys change the stream that
 * the game chose and show the game's volume panel, which hides itself; the festival entrance
 * floats over the screen while the spring setting's time range holds.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameActivityProxyTest {
    private val schema = "sslocal://microgame?app_id=tt90"

    /**
     * The context is created first under launchId, and the same id travels in the launch extras.
     * Each call therefore passes its own id to get its own context.
     */
    private fun screen(launchId: String): MiniGameContainerActivity {
        MiniAppContextManager.getOrCreateAppContextBySchema(SchemaInfo.parse(schema)!!, launchId)
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniGameContainerActivity::class.java)
            .putExtra("schema_entity", Uri.parse(schema))
            .putExtra("mp_launch_extra", Bundle().apply { putString("mp_open_launch_id", launchId) })
        return Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
    }

    /**
     * commit writes synchronously, unlike apply, so the value is stored before the next screen is
     * built and reads it.
     */
    private fun settings(json: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    @After
    fun clearSettings() {
        settings("{}")
    }

    /**
     * Requires that the activity consumed the key. It then advances the main looper's clock 300 ms
     * so the posted panel and seek-bar updates run before the caller checks them.
     */
    private fun press(activity: MiniGameContainerActivity, keyCode: Int) {
        assertTrue(activity.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun theVolumeKeysChangeTheGamesStreamAndShowThePanelUntilItHidesItself() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Music starts at 5, so one up press must give 6, and the later down press must bring it
        // back to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val activity = screen("tt90-volume")
        val panel = activity.findViewById<View>(R.id.microapp_m_volume_panel)
        val layer = panel.parent as View
        // The panel's parent layer is what shows and hides, and it starts hidden.
        assertEquals(View.GONE, layer.visibility)

        press(activity, KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(View.VISIBLE, layer.visibility)
        // The panel's music bar mirrors the new stream level, 6.
        assertEquals(6, activity.findViewById<SeekBar>(R.id.microapp_m_volume_music_bar).progress)

        // a mute keeps the level for the unmute
        press(activity, KeyEvent.KEYCODE_VOLUME_MUTE)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        press(activity, KeyEvent.KEYCODE_VOLUME_MUTE)
        // The second mute press restores 6, not 0 or some default level.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // the game chose the call stream: with no RTC engine its keys move the music
        (activity.activityProxy as MiniGameActivityProxy).setVolumeControlStream(3842)
        press(activity, KeyEvent.KEYCODE_VOLUME_DOWN)
        // The down key still moved music, from 6 to 5, after the game set its own stream.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // 2600 ms pass with no key press, so the panel's self-hide must have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertEquals(View.GONE, layer.visibility)
        // other keys are the screen's
        assertFalse(activity.activityProxy.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
    }

    private fun festivalEntrance(activity: MiniGameContainerActivity): View? {
        // Idling first lets any posted view additions land before the content frame is scanned.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content frame are scanned, so the entrance must be added
        // there to be found.
        return (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is LuckyBagFloatLayout }
    }

    @Test
    fun theFestivalEntranceShowsOnTheGamesScreenWithinItsTimeRange() {
        val now = System.currentTimeMillis()
        // start_time and end_time are epoch milliseconds relative to now, and switch is 1 in both
        // configs.
        fun config(start: Long, end: Long) = settings("""{"bdp_spring_entrance_config":{"start_time":$start,"end_time":$end,
            "switch":1,"center_link":"sslocal://microapp?app_id=tt91","center_type":"microapp","icon_url":"https://example.invalid/bag.png"}}""")

        // The window began a minute ago and ends in an hour, so now is inside it and the entrance
        // must be present and visible.
        config(now - 60_000, now + 3_600_000)
        val entrance = festivalEntrance(screen("tt90-festival"))
        assertNotNull(entrance)
        assertEquals(View.VISIBLE, entrance!!.visibility)

        // The window now starts an hour ahead, so a fresh screen under a new launch id must not
        // add the entrance.
        config(now + 3_600_000, now + 7_200_000)
        assertNull(festivalEntrance(screen("tt90-festival-later")))
    }
}
