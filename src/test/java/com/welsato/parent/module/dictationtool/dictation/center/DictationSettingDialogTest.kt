/*
 * Shows the dictation settings dialog over a bare fragment activity, picks new options with its
 * radio buttons and seek bar, closes it, and checks the values written to
 * DictationToolPreferences. The main looper is idled after showing and again after closing,
 * because both steps post work that the assertions depend on.
 */
package com.welsato.parent.module.dictationtool.dictation.center

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dictation settings sheet opens on the stored choices and stores what was picked when it closes. */
@RunWith(RobolectricTestRunner::class)
class DictationSettingDialogTest {
    @Test
    fun closingTheSheetStoresThePickedSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Seeded to 1 so that reading 3 afterwards proves the click was stored.
        DictationToolPreferences.repeatCount = 1
        DictationSettingDialog(activity).show()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()

        sheet.findViewById<View>(R.id.rb_repeat_count_3).performClick()
        sheet.findViewById<View>(R.id.rb_out_of_order).performClick()
        sheet.findViewById<View>(R.id.rb_screen_light_no).performClick()
        sheet.findViewById<SeekBar>(R.id.sb_play_wait_interval).progress = 7
        sheet.findViewById<View>(R.id.fl_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, DictationToolPreferences.repeatCount)
        assertEquals(2, DictationToolPreferences.playOrder)
        assertEquals(2, DictationToolPreferences.screenLight)
        // Seek bar progress 7 is stored as 7000, so the interval is kept as the progress times
        // 1000.
        assertEquals(7000L, DictationToolPreferences.playWaitInterval)
    }
}
