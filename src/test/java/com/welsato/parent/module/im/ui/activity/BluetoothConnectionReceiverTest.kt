/*
 * Plays a voice message through AudioPlayManager with a Robolectric shadow MediaPlayer. It then
 * registers BluetoothConnectionReceiver and sends connection-state broadcasts, checking the
 * player's state after each. A CONNECTING broadcast leaves playback running, DISCONNECTED pauses
 * it, and the CONNECTED that follows starts it again. tearDown stops playback and unregisters the
 * receiver, because both are reached through objects that outlive the test.
 */
package com.welsato.parent.module.im.ui.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import com.bytedance.im.core.model.Message
import com.welsato.parent.module.im.ui.helper.AudioPlayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * While the chat page is up, a bluetooth headset connecting or dropping pauses the voice message
 * that plays, and the next change resumes it.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothConnectionReceiverTest {

    /**
     * Runs even when an assertion fails, so a later test starts with no playback and no receiver.
     */
    @After
    fun tearDown() {
        AudioPlayManager.stop()
        BluetoothConnectionReceiver.unregister(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aHeadsetChangePausesThenResumesTheVoiceMessage() {
        val app = RuntimeEnvironment.getApplication()
        // The file name equals the uuid given to the message below, in the cache's dali_im_audio
        // folder.
        val file = File(File(app.cacheDir, "dali_im_audio").apply { mkdirs() }, "voice-bt-1")
        file.writeBytes(ByteArray(16))
        // The shadow player only plays data sources it has been told about; this one gets a 5000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        var player: MediaPlayer? = null
        // Captures the player AudioPlayManager creates so the shadow's state can be read.
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
        AudioPlayManager.play(Message().apply { uuid = "voice-bt-1" })
        BluetoothConnectionReceiver.register(app)

        // Broadcasts a connection-state change with the given state, then drains the looper so the
        // receiver runs before the assertion.
        fun headset(state: Int) {
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A connecting state does not pause playback.
        headset(BluetoothProfile.STATE_CONNECTING)
        assertEquals(State.STARTED, shadowOf(player!!).state)
        headset(BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(State.PAUSED, shadowOf(player!!).state)
        headset(BluetoothProfile.STATE_CONNECTED)
        assertEquals(State.STARTED, shadowOf(player!!).state)
    }
}
