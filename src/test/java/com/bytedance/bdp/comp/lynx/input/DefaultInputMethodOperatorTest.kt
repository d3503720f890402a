/*
 * A Robolectric test that DefaultInputMethodOperator switches a window's soft-input mode to pan
 * while adjusting, and that restoring puts back the mode the window had before.
 */
package com.bytedance.bdp.comp.lynx.input

import android.app.Activity
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultInputMethodOperatorTest {
    @Test
    fun restoreGivesBackTheWindowsOwnMode() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // Set before the operator is constructed, so RESIZE is the mode restoreAdjust must give
        // back.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val operator = DefaultInputMethodOperator(window)

        // requestAdjust(true) makes the whole softInputMode exactly ADJUST_PAN, since the
        // assertion compares the full value and not a masked part.
        operator.requestAdjust(true)
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, window.attributes.softInputMode)
        operator.restoreAdjust()
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, window.attributes.softInputMode)
    }
}
