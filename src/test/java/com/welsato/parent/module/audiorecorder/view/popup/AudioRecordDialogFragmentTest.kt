/*
 * A bare FragmentActivity hosts the sheet opened through AudioRecordDialogFragment.show with the
 * default config. The listener records each callback as a string, so the test can check both the
 * calls and their order. The record permission is granted first, and synthetic touch events drive
 * the audio button directly.
 */
package com.welsato.parent.module.audiorecorder.view.popup

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.audiorecorder.view.callback.RecordProgressListener
import com.welsato.parent.module.audiorecorder.view.config.AudioRecorderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioRecordDialogFragmentTest {

    /**
     * Builds a single-pointer event at (1,1) timed now, delivers it to the view, and recycles it;
     * a down and an up sent back to back are milliseconds apart, well under a second.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Holding the record button starts a recording; a release within a second is too short: no file, and the sheet closes. */
    @Test
    fun aShortPressStartsThenEndsWithoutAFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val calls = ArrayList<String>()
        AudioRecordDialogFragment.show(activity, AudioRecorderConfig.getDefaultConfig(), object : RecordProgressListener {
            override fun onStart() {
                calls.add("start")
            }

            override fun onFinish(file: File?, duration: Int?) {
                calls.add("finish $file $duration")
            }
        })
        // show commits the fragment transaction; idling the main looper runs it, so the fragment
        // and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AudioRecordDialogFragment>().single()
        val button = dialog.requireView().findViewById<View>(R.id.audio_button)

        touch(button, MotionEvent.ACTION_DOWN)
        // onStart runs on the down event itself, before the looper is idled again.
        assertEquals(listOf("start"), calls)
        touch(button, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()

        // The too-short recording reports onFinish with both the file and the duration null.
        assertEquals(listOf("start", "finish null null"), calls)
        // Idling the looper after the release also removes the sheet from the fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AudioRecordDialogFragment })
    }
}
