/*
 * Checks that an action sheet requested through the host UI service appears as a dialog, and that
 * tapping one of its rows passes that row's index to the mini-app callback and closes the sheet.
 */
package com.welsato.parent.module.bdp.service.ui

import android.app.Activity
import android.view.View
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A mini-app's action sheet on the parent app's own bottom sheet, through the host's UI service. */
@RunWith(RobolectricTestRunner::class)
class BdpHostBaseUiServiceImplTest {
    @Test
    fun theItemTappedInTheHostsActionSheetReachesTheMiniApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<Int>()

        BdpHostBaseUiServiceImpl().showActionSheet(activity, null, arrayOf("Camera", "Album"),
            BdpShowActionSheetCallback { tapped.add(it) })
        // Runs queued main-thread work so the sheet, if its showing was posted, exists before the
        // latest dialog is fetched.
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        // The row tagged 1 is expected to be the second item, "Album", so the callback should
        // receive 1.
        sheet.window!!.decorView.findViewWithTag<View>(1).performClick()

        assertEquals(listOf(1), tapped)
        assertFalse(sheet.isShowing)
    }
}
