package com.welsato.parent.module.tapread.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tap-read guide sheet, under the program's own start: it shows on a live screen and its next button closes it. */
@RunWith(RobolectricTestRunner::class)
class GuideDialogTest {
    @Test
    fun theGuideShowsAndItsNextButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = GuideDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.fb_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
